package app.coroutine;

/**
 * A button of a sheet: its text, the layout that shows it, its role and its action.
 */
public final class SheetButton extends SheetEntry {
    public final CharSequence text;
    public final int layoutId;
    public final ButtonRole role;
    public final ActionCallback action;

    /**
     * position is the entry's index in the sheet's list; role and action are stored as given.
     */
    public SheetButton(CharSequence text, int position, int layoutId, ButtonRole role, ActionCallback action) {
        super(position);
        this.text = text;
        this.layoutId = layoutId;
        this.role = role;
        this.action = action;
    }
}
