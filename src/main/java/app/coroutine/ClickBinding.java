package app.coroutine;

/**
 * Binds a view's clicks to its handler.
 */
public class ClickBinding {
    /**
     * Final: a binding keeps the handler it was made with.
     */
    public final ViewHandler handler;

    public ClickBinding(ViewHandler handler) {
        this.handler = handler;
    }
}
