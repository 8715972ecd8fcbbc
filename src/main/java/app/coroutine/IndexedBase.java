package app.coroutine;

/**
 * Base of the function objects that are made with an index.
 */
public abstract class IndexedBase {
    public final int index;

    /**
     * Fixed at construction and never range-checked.
     */
    public IndexedBase(int index) {
        this.index = index;
    }
}
