package app.coroutine;

/**
 * The task of a RealCall: holds the items that its response is built from.
 */
public final class CallTask {
    /**
     * Made once per task and never replaced.
     */
    public final ItemList items = new ItemList();
}
