package app.coroutine;

/**
 * The action of a purchase prompt's button; kind 1 is the prompt's own button.
 */
public final class StateAction implements ActionCallback {
    public final StateHolderItem item;
    public final Object extra;
    /**
     * Which button this action belongs to; 1 is the prompt's own.
     */
    public final int kind;

    public StateAction(StateHolderItem item, Object extra, int kind) {
        this.item = item;
        this.extra = extra;
        this.kind = kind;
    }
}
