package app.coroutine;

/**
 * An immutable map kept in one array, keys and values interleaved: entry i at slots 2i and 2i+1.
 */
public final class ArrayImmutableMap {
    public final Object[] keysAndValues;
    /**
     * Counts entries, not slots. For example, size 3 uses slots 0 to 5.
     */
    public final int size;

    public ArrayImmutableMap(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }
}
