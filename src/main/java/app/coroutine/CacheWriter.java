package app.coroutine;

/**
 * The cache that an LruCacheEvictor trims: removing a span takes it out of the evictor's set and
 * its length off the evictor's total.
 */
public final class CacheWriter {
    public final LruCacheEvictor evictor;

    public CacheWriter(LruCacheEvictor evictor) {
        this.evictor = evictor;
    }

    public void removeSpan(CacheSpan span) {
        // The total shrinks only when the span was in the set, so removing a span twice subtracts
        // its length once.
        if (this.evictor.lruSpans.remove(span)) {
            this.evictor.currentSize -= span.length;
        }
    }
}
