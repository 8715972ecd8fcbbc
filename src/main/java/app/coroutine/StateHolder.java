/*
 * Holds a single int state, set once when the holder is built.
 */
package app.coroutine;

public final class StateHolder {
    public final int state;

    public StateHolder(int state) {
        this.state = state;
    }
}
