package app.coroutine;

/**
 * Measures children against one layout manager.
 */
public abstract class BaseOrientationHelper {
    /**
     * Fixed for each helper, so measuring against another layout manager needs a new helper.
     */
    public final LayoutManager layoutManager;

    public BaseOrientationHelper(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
