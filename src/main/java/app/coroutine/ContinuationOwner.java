/*
 * Turns a suspend call into two passes: the first stores the arguments and parks the continuation
 * in waiting, and the second reads the resumed frame.
 */
package app.coroutine;

import bitpit.launcher.niagarald.CoroutineOwner;

/**
 * Waits for the frame at an index: resume suspends until the frame is resumed into the owner, and
 * returns it.
 */
public class ContinuationOwner extends CoroutineOwner {
    public Object resume(int index, long offset, long presentationTimeUs, Scope scope, SuspendContinuation completion) {
        ResumeContinuation2 continuation;
        // A set high bit on label marks a continuation that is being resumed into this method;
        // clearing it reuses that continuation instead of wrapping a new one.
        if (completion instanceof ResumeContinuation2 && (((ResumeContinuation2) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ResumeContinuation2) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ResumeContinuation2(this, completion);
        }
        if (continuation.label == 0) {
            continuation.index = index;
            continuation.offset = offset;
            continuation.scope = scope;
            continuation.label = 1;
            this.waiting = continuation;
            // Returning the marker tells the caller that the frame comes later.
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
        NullChecks.throwOnFailure(continuation.result);
        continuation.frame = (Frame) continuation.result;
        return continuation.frame;
    }
}
