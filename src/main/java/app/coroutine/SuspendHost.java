package app.coroutine;

import bitpit.launcher.niagarald.CoroutineOwner;

/**
 * Hands preference changes to a collector that waits for the changes of one key.
 */
public class SuspendHost extends CoroutineOwner {
    /**
     * Waits until a change of key is resumed into the host, passing over the changes of other
     * keys, and returns it. sink is not needed here.
     */
    public static Object collect(SuspendHost host, String key, Object sink, SuspendContinuation completion) {
        SuspendingCollector continuation;
        // A set top bit marks a resumed frame; clear it and reuse it, else start a new one.
        if (completion instanceof SuspendingCollector && (((SuspendingCollector) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (SuspendingCollector) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new SuspendingCollector(host, completion);
        }
        if (continuation.label == 1) {
            NullChecks.throwOnFailure(continuation.resumedValue);
            continuation.result = (PreferenceChange) continuation.resumedValue;
            // A change of another key falls through and suspends again for the next change.
            if (continuation.result.key.equals(continuation.key)) {
                return continuation.result;
            }
        } else {
            // The key is saved on the first call only; resumed calls keep the saved one.
            continuation.key = key;
        }
        continuation.label = 1;
        host.waiting = continuation;
        return CoroutineIntrinsics.COROUTINE_SUSPENDED;
    }
}
