package app.coroutine;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class Items {
    /**
     * The list's first element; an empty list throws NoSuchElementException.
     */
    public static Object first(List list) {
        // Checked first, so an empty list always gives NoSuchElementException, not an index error.
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
