package app.coroutine;

/**
 * The wall clock that job scheduling reads.
 */
public class Clock2 {
    /**
     * Milliseconds since the epoch; the wall clock can jump when the system time is changed.
     */
    public long millis() {
        return System.currentTimeMillis();
    }
}
