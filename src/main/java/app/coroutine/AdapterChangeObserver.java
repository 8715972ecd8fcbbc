package app.coroutine;

/**
 * Follows an adapter's inserts and removals: each one launches a task in this observer's scope,
 * which counts the change.
 */
public class AdapterChangeObserver {
    public final LaunchScope scope;
    /**
     * Each launched task adds one, however many items the change covered.
     */
    public int insertions;
    public int removals;

    public AdapterChangeObserver(LaunchScope scope) {
        this.scope = scope;
    }
}
