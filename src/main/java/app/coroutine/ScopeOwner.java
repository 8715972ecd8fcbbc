package app.coroutine;

/**
 * Owns the scope that its page actions are launched in.
 */
public class ScopeOwner {
    /**
     * Fixed at construction; every page action of this owner uses it.
     */
    public final LaunchScope scope;

    public ScopeOwner(LaunchScope scope) {
        this.scope = scope;
    }
}
