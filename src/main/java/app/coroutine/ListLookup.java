package app.coroutine;

import java.util.List;

public abstract class ListLookup {
    /**
     * The list's first element, or null when it is empty.
     */
    public static Object elementOrNull(List list) {
        // Checks isEmpty first, since get(0) on an empty list throws.
        return list.isEmpty() ? null : list.get(0);
    }
}
