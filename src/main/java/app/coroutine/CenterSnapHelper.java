/*
 * Computes how far a horizontally scrolling list must move so that a child's center lands on the
 * nearest of several evenly spaced column centers. The column count comes from the layout manager.
 * One OrientationHelper is cached and rebuilt whenever a different layout manager is passed in.
 * The vertical distance is always 0.
 */
package app.coroutine;

import android.view.View;

public final class CenterSnapHelper extends SnapHelper {
    public OrientationHelper orientationHelper;

    @Override
    public final int[] calculateDistanceToFinalSnap(LayoutManager layoutManager, View view) {
        int[] distance = new int[2];
        int column = 0;
        int closestOffset = Integer.MAX_VALUE;
        if (!layoutManager.canScrollHorizontally()) {
            distance[0] = 0;
        } else {
            BaseOrientationHelper currentHelper = this.orientationHelper;
            if (currentHelper == null || currentHelper.layoutManager != layoutManager) {
                this.orientationHelper = new OrientationHelper(layoutManager, 0);
            }
            OrientationHelper orientationHelper = this.orientationHelper;
            int columnCount = ((SnapCapable) layoutManager).getColumnCount();
            int start = orientationHelper.getDecoratedStart(view);
            int center = (orientationHelper.getDecoratedMeasurement(view) / 2) + start;
            // Example: a total space of 900 with 3 columns gives halfColumn 150, so with no left
            // padding the column centers are 150, 450 and 750. A child centered at 470 yields
            // offsets 320, 20 and -280, and 20 wins.
            int halfColumn = orientationHelper.getTotalSpace() / (columnCount * 2);
            // pick the column center closest to the child's center
            while (true) {
                if (column >= columnCount) {
                    break;
                }
                int offset = center - (halfColumn * column * 2 + (orientationHelper.layoutManager.getPaddingLeft() + halfColumn));
                // Strict less-than keeps the earlier column on a tie.
                if (Math.abs(offset) < Math.abs(closestOffset)) {
                    closestOffset = offset;
                }
                column++;
            }
            distance[0] = closestOffset;
        }
        return distance;
    }
}
