package app.coroutine;

/**
 * A dialog action of three arguments: the host, the view and a third value (a continuation, or
 * the dialog's EditText for a text-input callback).
 */
public interface ActionFunction {
    /**
     * Returns the action's result. What the third argument holds depends on the kind of callback.
     */
    Object invoke(Object host, Object view, Object value);
}
