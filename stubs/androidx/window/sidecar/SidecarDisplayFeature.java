// Stand-in for the device maker's sidecar display feature, which no registry serves: a fold or
// hinge of the screen, with its bounds.
package androidx.window.sidecar;

import android.graphics.Rect;

/**
 * Unlike the sidecar class, this stub keeps no feature type.
 */
public class SidecarDisplayFeature {
    private final Rect rect;

    public SidecarDisplayFeature(Rect rect) {
        this.rect = rect;
    }

    public Rect getRect() {
        return this.rect;
    }
}
