/*
 * Checks an evictor that keeps cache spans in least-recently-used order and drops the oldest ones
 * once their total grows too large. Each test feeds spans straight into onSpanAdded, with a
 * CacheWriter bound to the same evictor. It then reads the evictor's lruSpans set and currentSize
 * field to see what was kept. The expected totals are plain sums of each SpanItem's third
 * constructor argument.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class LruCacheEvictorTest {
    private static final long MIB = 1024 * 1024;

    @Test
    public void addingPastTheLimitEvictsTheLeastRecentlyUsed() {
        LruCacheEvictor evictor = new LruCacheEvictor();
        CacheWriter cache = new CacheWriter(evictor);
        SpanItem oldest = new SpanItem("a", 0, 60 * MIB, 1);
        SpanItem middle = new SpanItem("b", 0, 60 * MIB, 2);
        SpanItem newest = new SpanItem("c", 0, 20 * MIB, 3);
        evictor.onSpanAdded(cache, oldest);
        evictor.onSpanAdded(cache, middle);
        evictor.onSpanAdded(cache, newest);

        // The three spans total 60 + 60 + 20 = 140 MiB, which is expected to be too much. The
        // first-added 60 MiB span is dropped, leaving 80 MiB.
        assertEquals(Arrays.asList(middle, newest), Arrays.asList(evictor.lruSpans.toArray()));
        assertEquals(80 * MIB, evictor.currentSize);
    }

    @Test
    public void aSpanTouchedAgainMovesToTheEnd() {
        LruCacheEvictor evictor = new LruCacheEvictor();
        CacheWriter cache = new CacheWriter(evictor);
        SpanItem first = new SpanItem("a", 0, 60 * MIB, 1);
        SpanItem second = new SpanItem("a", 60 * MIB, 60 * MIB, 1);
        evictor.onSpanAdded(cache, first);
        evictor.onSpanAdded(cache, second);
        // The size check below counts only second, touched and the 10 MiB span: 60 + 60 + 10 =
        // 130, less second's 60 = 70. So removing first through the cache must also take it out of
        // the evictor.
        cache.removeSpan(first);
        SpanItem touched = new SpanItem("a", 0, 60 * MIB, 5);
        evictor.onSpanAdded(cache, touched);
        assertEquals(Arrays.asList(second, touched), Arrays.asList(evictor.lruSpans.toArray()));

        evictor.onSpanAdded(cache, new SpanItem("b", 0, 10 * MIB, 6));
        assertEquals(touched, evictor.lruSpans.first());
        assertEquals(70 * MIB, evictor.currentSize);
    }

    @Test
    public void evictionStopsWhenTheSetIsEmpty() {
        LruCacheEvictor evictor = new LruCacheEvictor();
        CacheWriter cache = new CacheWriter(evictor);
        evictor.onSpanAdded(cache, new SpanItem("a", 0, 10 * MIB, 1));
        // Asking for more room than the cache holds must stop once the set is empty, leaving a
        // size of 0.
        evictor.evictToFit(cache, 200 * MIB);
        assertTrue(evictor.lruSpans.isEmpty());
        assertEquals(0, evictor.currentSize);
    }
}
