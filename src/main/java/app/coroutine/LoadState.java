package app.coroutine;

/**
 * What a LoadSource has loaded.
 */
public class LoadState {
    /**
     * Null until a LoadSource stores its loaded value here.
     */
    public Object value;
}
