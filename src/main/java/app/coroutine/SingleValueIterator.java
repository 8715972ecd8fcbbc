/*
 * Yields one value exactly once. The private EMPTY sentinel marks exhaustion, which leaves null a
 * valid value.
 */
package app.coroutine;

import java.util.NoSuchElementException;

public final class SingleValueIterator extends BaseIterator {
    public static final Object EMPTY = new Object();
    public Object next;

    @Override
    public final boolean hasNext() {
        return this.next != EMPTY;
    }

    @Override
    public final Object next() {
        Object current = this.next;
        Object sentinel = EMPTY;
        if (current == sentinel) {
            throw new NoSuchElementException();
        }
        // Resetting to the sentinel before returning makes a second call throw
        // NoSuchElementException.
        this.next = sentinel;
        return current;
    }

    public SingleValueIterator(Object initialValue) {
        super(1);
        this.next = initialValue;
    }
}
