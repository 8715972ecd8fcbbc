/*
 * Each run scrolls the host by however far the selected view, shifted by the owner's dX and dY,
 * sticks out past the host's edges, then reposts itself for the next frame. It stops once nothing
 * sticks out.
 */
package app.coroutine;

import android.view.View;
import android.view.ViewGroup;

/**
 * Scrolls the host while the dragged item sticks out past its edges, by as much as it sticks out.
 */
public final class FlingRunnable implements Runnable {
    public final TouchState owner;

    public FlingRunnable(TouchState owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ScrollItem item = this.owner.selected;
        if (item == null) {
            return;
        }
        ViewGroup host = this.owner.hostView;
        View view = item.itemView;
        int dx = overshoot(view.getLeft() + (int) this.owner.dX - host.getScrollX(), view.getWidth(), host.getWidth());
        int dy = overshoot(view.getTop() + (int) this.owner.dY - host.getScrollY(), view.getHeight(), host.getHeight());
        if (dx != 0 || dy != 0) {
            host.scrollBy(dx, dy);
            host.postOnAnimation(this);
        }
    }

    /**
     * With space 1000 and size 200: start -30 gives -30, start 900 gives 100, and start 100 gives
     * 0.
     */
    private static int overshoot(int start, int size, int space) {
        if (start < 0) {
            return start;
        }
        return Math.max(0, start + size - space);
    }
}
