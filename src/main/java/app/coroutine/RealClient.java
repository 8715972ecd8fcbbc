/*
 * Holds one RealCall, fixed at construction, in its final call field.
 */
package app.coroutine;

public final class RealClient {
    public final RealCall call;

    public RealClient(RealCall call) {
        this.call = call;
    }
}
