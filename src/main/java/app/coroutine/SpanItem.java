package app.coroutine;

/**
 * A span held in the cache.
 */
public final class SpanItem extends CacheSpan {
    /**
     * Takes CacheSpan's fields in the same order and adds none.
     */
    public SpanItem(String key, long position, long length, long lastTouchTimestamp) {
        super(key, position, length, lastTouchTimestamp);
    }
}
