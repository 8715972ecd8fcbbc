package app.coroutine;

import java.util.WeakHashMap;

/**
 * Raw map, so readers cast; a value that refers to its view keeps the entry alive.
 */
public abstract class ViewUtils {
    /**
     * Values kept per view, dropped with the view.
     */
    public static final WeakHashMap tags = new WeakHashMap();
}
