package app.coroutine;

import java.util.AbstractList;

/**
 * A list that can't be changed; subclasses say whether they give fast random access.
 */
public abstract class ImmutableListBase extends AbstractList {
    /**
     * True when get(i) takes constant time, as for array-backed lists.
     */
    public abstract boolean isRandomAccess();
}
