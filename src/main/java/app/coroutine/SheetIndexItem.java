package app.coroutine;

/**
 * A value with its index among a sheet's numbered items, and an optional label.
 */
public final class SheetIndexItem extends SheetEntry {
    public final int value;
    public final CharSequence label;

    public SheetIndexItem(int value, int index, CharSequence label) {
        // index becomes the entry's position; value is separate and may differ.
        super(index);
        this.value = value;
        this.label = label;
    }
}
