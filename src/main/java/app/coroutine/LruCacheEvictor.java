/*
 * Keeps cache spans in a sorted set along with their total size. After each addition it removes
 * spans from the front of the set through a CacheWriter until the total fits under 134217728.
 */
package app.coroutine;

import java.util.TreeSet;

public final class LruCacheEvictor {
    public long currentSize;
    public final TreeSet lruSpans = new TreeSet(new SpanComparator(19));

    public final void evictToFit(CacheWriter cacheWriter, long requiredBytes) {
        // The loop itself neither shrinks currentSize nor empties the set, so it ends only if
        // removeSpan updates them. Example: a size of 134217000 plus 1000 required bytes exceeds
        // the limit and starts eviction.
        while (this.currentSize + requiredBytes > 134217728 && !this.lruSpans.isEmpty()) {
            CacheSpan cacheSpan = (CacheSpan) this.lruSpans.first();
            synchronized (cacheWriter) {
                cacheWriter.removeSpan(cacheSpan);
            }
        }
    }

    public final void onSpanAdded(CacheWriter cacheWriter, SpanItem spanItem) {
        this.lruSpans.add(spanItem);
        this.currentSize += spanItem.length;
        evictToFit(cacheWriter, 0L);
    }
}
