package app.coroutine;

/**
 * A paragraph of text in a sheet; its spans, such as links, are kept.
 */
public final class SheetTextItem extends SheetEntry {
    public final CharSequence text;

    public SheetTextItem(CharSequence text, int position) {
        super(position);
        // Kept as a CharSequence, not a String, so spans such as links survive.
        this.text = text;
    }
}
