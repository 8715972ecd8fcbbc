package app.coroutine;

import android.view.View;

/**
 * One item of a list, held by its view.
 */
public class ScrollItem {
    /**
     * The view that shows the item; fixed once made.
     */
    public final View itemView;

    public ScrollItem(View itemView) {
        this.itemView = itemView;
    }
}
