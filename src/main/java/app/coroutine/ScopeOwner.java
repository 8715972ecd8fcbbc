package app.coroutine;

/**
 * Owns the scope that its page actions are launched in.
 */
public class ScopeOwner {
    public final LaunchScope coroutineContext;

    public ScopeOwner(LaunchScope coroutineContext) {
        this.coroutineContext = coroutineContext;
    }
}
