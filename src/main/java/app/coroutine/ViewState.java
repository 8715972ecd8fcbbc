package app.coroutine;

/**
 * The state of a view; defaultParent is the node that new nodes hang under by default.
 */
public class ViewState {
    /**
     * Null until a default parent is assigned.
     */
    public BaseNode defaultParent;
}
