package app.coroutine;

/**
 * The options of a permission check: the tracker of its request.
 */
public class Options {
    public final Tracker tracker;

    /**
     * tracker is stored as given; null is not rejected here.
     */
    public Options(Tracker tracker) {
        this.tracker = tracker;
    }
}
