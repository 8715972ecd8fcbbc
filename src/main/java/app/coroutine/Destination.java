package app.coroutine;

/**
 * The destinations that a LaunchTarget opens.
 */
public enum Destination {
    /**
     * HOME is ordinal 0; adding constants before it would change that.
     */
    HOME
}
