package app.coroutine;

/**
 * Restores an item's view when the touch helper is done with it.
 */
public class ItemTouchCallback {
    public void clearView(ScrollItem item) {
        // The drag moves the view by translation; zeroing it puts the view back in its layout
        // place.
        item.itemView.setTranslationX(0.0F);
        item.itemView.setTranslationY(0.0F);
    }
}
