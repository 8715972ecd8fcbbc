package app.coroutine;

import java.util.Iterator;

/**
 * An iterator over a fixed number of values that can't remove them.
 */
public abstract class BaseIterator implements Iterator {
    /**
     * The number of values to go through, fixed when the iterator is built.
     */
    public final int size;

    public BaseIterator(int size) {
        this.size = size;
    }
}
