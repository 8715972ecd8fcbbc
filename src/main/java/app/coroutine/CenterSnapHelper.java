package app.coroutine;

import android.view.View;

public final class CenterSnapHelper extends SnapHelper {
    public OrientationHelper orientationHelper;

    @Override
    public final int[] calculateDistanceToFinalSnap(LayoutManager layoutManager, View view) {
        int[] iArr = new int[2];
        int i = 0;
        int i2 = Integer.MAX_VALUE;
        if (!layoutManager.canScrollHorizontally()) {
            iArr[0] = 0;
        } else {
            BaseOrientationHelper currentHelper = this.orientationHelper;
            // Recreated when the layout manager changes, because the helper measures against a
            // specific one.
            if (currentHelper == null || ((LayoutManager) currentHelper.layoutManager) != layoutManager) {
                this.orientationHelper = new OrientationHelper(layoutManager, 0);
            }
            OrientationHelper orientationHelper = this.orientationHelper;
            int columnCount = ((SnapCapable) layoutManager).getColumnCount();
            int start = orientationHelper.getDecoratedStart(view);
            int center = (orientationHelper.getDecoratedMeasurement(view) / 2) + start;
            // columnCount must be positive or this divides by zero. For example, 900 px and 3
            // columns give halfColumn 150, with column centers at padding plus 150, 450 and 750.
            int halfColumn = orientationHelper.getTotalSpace() / (columnCount * 2);
            // pick the column center closest to the child's center
            while (true) {
                if (i >= columnCount) {
                    break;
                }
                int i3 = center - (halfColumn * i * 2 + (((LayoutManager) orientationHelper.layoutManager).getPaddingLeft() + halfColumn));
                // Strict < keeps the leftmost column on a tie. A child centered at 500 with 0
                // padding gets offset 50.
                if (Math.abs(i3) < Math.abs(i2)) {
                    i2 = i3;
                }
                i++;
            }
            iArr[0] = i2;
        }
        return iArr;
    }
}
