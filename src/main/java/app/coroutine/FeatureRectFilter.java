/*
 * Maps a SidecarDisplayFeature to whether its bounding rectangle has any extent, and exposes that
 * check as a Mapper through a shared instance.
 */
package app.coroutine;

import android.graphics.Rect;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class FeatureRectFilter extends IndexedBase implements Mapper {
    public static final FeatureRectFilter instance = new FeatureRectFilter(1);

    public FeatureRectFilter(int index) {
        super(index);
    }

    @Override
    public final Object apply(Object input) {
        return hasNonZeroSize((SidecarDisplayFeature) input);
    }

    public final Boolean hasNonZeroSize(SidecarDisplayFeature feature) {
        Rect rect = feature.getRect();
        // Only a rect whose width and height are both zero yields false; 0 by 5 yields true.
        return rect.width() != 0 || feature.getRect().height() != 0;
    }
}
