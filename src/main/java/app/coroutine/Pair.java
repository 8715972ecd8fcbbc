/*
 * Two final slots: the constructor's key becomes first, its value second.
 */
package app.coroutine;

public final class Pair {
    public final PairFirst first;
    public final PairSecond second;

    public Pair(PairFirst key, PairSecond value) {
        this.first = key;
        this.second = value;
    }
}
