package app.coroutine;

/**
 * Gives the detail of what it holds (for a permission repository, the permission's current state).
 */
public interface DetailProvider {
    /**
     * Returns Object, so the detail's type isn't checked at compile time.
     */
    Object detail();
}
