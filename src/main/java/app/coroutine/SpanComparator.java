package app.coroutine;

import java.util.Comparator;

/**
 * Orders spans by last use, oldest first; spans used at the same time by key, then by position.
 */
public final class SpanComparator implements Comparator<CacheSpan> {
    public final int kind;

    public SpanComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CacheSpan first, CacheSpan second) {
        // Long.compare rather than subtraction, which could overflow for far-apart timestamps.
        int byTime = Long.compare(first.lastTouchTimestamp, second.lastTouchTimestamp);
        if (byTime != 0) {
            return byTime;
        }
        // Ties get a fixed order; only equal key and position compare equal.
        int byKey = first.key.compareTo(second.key);
        return byKey != 0 ? byKey : Long.compare(first.position, second.position);
    }
}
