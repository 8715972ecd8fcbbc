package app.coroutine;

/**
 * Two ints read together, such as the first two columns of a result row.
 */
public final class IntPair {
    public final int first;
    public final int second;

    /**
     * No equals or hashCode, so pairs compare by identity.
     */
    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
