package app.coroutine;

/**
 * The retry policy of a kind of job: the base delay and the cap of its backoff, in milliseconds.
 */
public final class JobPolicy {
    public final long base;
    public final long cap;

    /**
     * Kept as given, in milliseconds; range and order are not checked.
     */
    public JobPolicy(long base, long cap) {
        this.base = base;
        this.cap = cap;
    }
}
