package app.coroutine;

/**
 * Holds the scope that refreshes of its repository are launched in.
 */
public class RepositoryHolder {
    /**
     * Fixed at construction; every refresh of this holder shares it.
     */
    public final LaunchScope scope;

    public RepositoryHolder(LaunchScope scope) {
        this.scope = scope;
    }
}
