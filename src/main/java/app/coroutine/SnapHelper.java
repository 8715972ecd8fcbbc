package app.coroutine;

import android.view.View;

/**
 * Says how far a list must scroll to bring a child to its snap position: {x, y} in pixels.
 */
public abstract class SnapHelper {
    /**
     * Returns two values; {0, 0} means the child already sits there.
     */
    public abstract int[] calculateDistanceToFinalSnap(LayoutManager layoutManager, View view);
}
