package app.coroutine;

/**
 * How deep messages may nest inside one another.
 */
public final class Tags {
    /**
     * Messages may nest at most 100 levels deep.
     */
    public static final int recursionLimit = 100;
}
