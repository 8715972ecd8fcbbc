package app.coroutine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Unmodifiable copies of lists and arrays; null elements are kept.
 */
public abstract class ImmutableLists {
    public static List immutableList(Object[] elements) {
        // The array is cloned, so later writes to it don't reach the list.
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    public static List copyOf(List list) {
        // A snapshot: later changes to list don't reach the copy.
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
