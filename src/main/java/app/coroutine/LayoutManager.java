package app.coroutine;

import android.view.View;

/**
 * How a host lays its children out: in columns along one axis (0 horizontal, 1 vertical), the
 * axis that it scrolls along.
 */
public class LayoutManager implements SnapCapable {
    public final View host;
    public final int orientation;
    public final int columnCount;

    public LayoutManager(View host, int orientation, int columnCount) {
        this.host = host;
        this.orientation = orientation;
        // Kept as given; zero or negative counts are not rejected.
        this.columnCount = columnCount;
    }

    public boolean canScrollHorizontally() {
        // Every orientation but 0 counts as vertical.
        return this.orientation == 0;
    }

    public int getPaddingLeft() {
        return this.host.getPaddingLeft();
    }

    @Override
    public int getColumnCount() {
        return this.columnCount;
    }
}
