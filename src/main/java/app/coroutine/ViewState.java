package app.coroutine;

/**
 * The state of a view; memberSincePrefixView is the node that new nodes hang under by default.
 */
public class ViewState {
    public BaseNode memberSincePrefixView;
}
