package app.coroutine;

/**
 * One button of a toggle pair: choice 0 turns the setting on, choice 1 turns it off; enabled is the
 * setting's state when the sheet was built.
 */
public final class ToggleAction implements ActionCallback {
    /**
     * Captured when the sheet was built; it does not follow later changes.
     */
    public final boolean enabled;
    public final ActionCallback callback;
    public final ItemSource source;
    public final Object extra;
    public final int choice;

    public ToggleAction(boolean enabled, ActionCallback callback, ItemSource source, Object extra, int choice) {
        this.enabled = enabled;
        this.callback = callback;
        this.source = source;
        this.extra = extra;
        this.choice = choice;
    }

    /** The off choice. */
    public ToggleAction(boolean enabled, ActionCallback callback, ItemSource source, Object extra) {
        // The on button must pass choice 0 through the five-argument constructor.
        this(enabled, callback, source, extra, 1);
    }
}
