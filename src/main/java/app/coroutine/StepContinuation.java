/*
 * Keeps the state of a suspended PurchaseScreen.loadEarliestPurchaseTime call. On resume it saves
 * the value, sets the sign bit of labelBits, and re-enters that static method with this
 * continuation.
 */
package app.coroutine;

public final class StepContinuation extends SuspendContinuation {
    public final PurchaseScreen owner;
    public Object result;
    public int labelBits;

    public StepContinuation(PurchaseScreen purchaseScreen, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.owner = purchaseScreen;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this continuation as being resumed.
        this.labelBits |= Integer.MIN_VALUE;
        // The screen is passed as the first argument because the target method is static.
        return PurchaseScreen.loadEarliestPurchaseTime(this.owner, this);
    }
}
