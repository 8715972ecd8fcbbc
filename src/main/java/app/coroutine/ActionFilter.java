/*
 * Base filter whose default methods report no support and reject every int array.
 */
package app.coroutine;

public abstract class ActionFilter {
    public boolean isSupported() {
        return false;
    }

    public boolean accepts(int[] is) {
        return false;
    }
}
