package app.coroutine;

/**
 * An item of a sheet, by id, with the source of its content.
 */
public final class SheetItemEntry extends SheetEntry {
    public final int itemId;
    public final ItemSource source;

    /**
     * itemId names the item; position is its place in the list.
     */
    public SheetItemEntry(int itemId, ItemSource source, int position) {
        super(position);
        this.itemId = itemId;
        this.source = source;
    }
}
