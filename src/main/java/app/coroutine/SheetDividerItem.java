package app.coroutine;

/**
 * A divider line between a sheet's entries.
 */
public final class SheetDividerItem extends SheetEntry {
    /**
     * Only a position; the divider carries no content.
     */
    public SheetDividerItem(int position) {
        super(position);
    }
}
