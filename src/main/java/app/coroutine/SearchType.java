package app.coroutine;

/**
 * The kinds of search results.
 */
public enum SearchType {
    /**
     * The only kind a result can have.
     */
    SEARCH
}
