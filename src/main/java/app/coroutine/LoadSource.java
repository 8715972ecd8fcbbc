package app.coroutine;

import android.content.Context;

import bitpit.launcher.niagarald.CoroutineOwner;

/**
 * Loads a value for a preference change: load waits until the value is resumed into the source,
 * keeps it in the state and returns the state.
 */
public class LoadSource extends CoroutineOwner {
    public Object load(Context context, PreferenceChange change, LoadState state, boolean refresh, SuspendContinuation completion) {
        LoadContinuation continuation;
        // The high bit marks a resumed LoadContinuation; clearing it reuses the saved fields.
        if (completion instanceof LoadContinuation && (((LoadContinuation) completion).labelBits & Integer.MIN_VALUE) != 0) {
            continuation = (LoadContinuation) completion;
            continuation.labelBits -= Integer.MIN_VALUE;
        } else {
            continuation = new LoadContinuation(this, completion);
        }
        // First call: save the arguments, park in waiting, and suspend until resumed.
        if (continuation.labelBits == 0) {
            continuation.context = context;
            continuation.owner = change;
            continuation.state = state;
            continuation.flags = refresh ? 1 : 0;
            continuation.labelBits = 1;
            this.waiting = continuation;
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
        // A failed result throws before the state changes.
        NullChecks.throwOnFailure(continuation.result);
        continuation.state.value = continuation.result;
        return continuation.state;
    }
}
