package app.coroutine;

/**
 * One entry of a sheet, at its position in the sheet's list.
 */
public abstract class SheetEntry extends SheetItemBase {
    /**
     * Index in the sheet's list, fixed when the entry is made.
     */
    public final int position;

    protected SheetEntry(int position) {
        this.position = position;
    }
}
