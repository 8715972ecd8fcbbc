package app.coroutine;

/**
 * An entry that stands for a value: SheetBuilder.updateItems puts its item data in its place when
 * that value changes, unless it is frozen.
 */
public final class SheetValueItem extends SheetEntry {
    public final Object value;
    public final SheetEntry itemData;
    public final boolean frozen;

    public SheetValueItem(Object value, SheetEntry itemData, boolean frozen, int position) {
        super(position);
        this.value = value;
        this.itemData = itemData;
        // When frozen, updateItems keeps this entry even if its value changes.
        this.frozen = frozen;
    }

    public SheetEntry getItemData() {
        return this.itemData;
    }
}
