/*
 * Reads a child's start and size, and the layout's usable space, along the axis set by
 * orientation; 0 means horizontal, and any other value is treated as vertical. Each method reads
 * the view's current bounds or padding on each call, so results follow the latest layout.
 */
package app.coroutine;

import android.view.View;

/**
 * Measures children and the layout's space along one axis: 0 horizontal, 1 vertical.
 */
public final class OrientationHelper extends BaseOrientationHelper {
    public final int orientation;

    public OrientationHelper(LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    public int getDecoratedStart(View view) {
        return this.orientation == 0 ? view.getLeft() : view.getTop();
    }

    public int getDecoratedMeasurement(View view) {
        return this.orientation == 0 ? view.getWidth() : view.getHeight();
    }

    /**
     * The host's size less its padding.
     */
    public int getTotalSpace() {
        View host = this.layoutManager.host;
        if (this.orientation == 0) {
            // Example: a host 1080 wide with padding 16 and 24 gives 1080 - 16 - 24 = 1040.
            return host.getWidth() - host.getPaddingLeft() - host.getPaddingRight();
        }
        return host.getHeight() - host.getPaddingTop() - host.getPaddingBottom();
    }
}
