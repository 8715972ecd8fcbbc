package app.coroutine;

/**
 * The value of a cancelled future; wasInterrupted tells whether the cancel asked to interrupt.
 */
public final class CancelledValue {
    public final boolean wasInterrupted;

    /**
     * Final and set only here, so a cancelled value never changes after it is made.
     */
    public CancelledValue(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
