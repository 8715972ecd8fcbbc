package app.coroutine;

/**
 * A cached range of a resource: its key, start position, length and the time it was last used.
 */
public class CacheSpan {
    public final String key;
    /**
     * The span covers position up to position + length. For example, 100 and 50 cover 100 to 149.
     */
    public final long position;
    public final long length;
    public final long lastTouchTimestamp;

    public CacheSpan(String key, long position, long length, long lastTouchTimestamp) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.lastTouchTimestamp = lastTouchTimestamp;
    }
}
