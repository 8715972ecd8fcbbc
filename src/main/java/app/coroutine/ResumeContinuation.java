/*
 * Resumes a suspended widget creation by storing the resumed result, flagging the state and
 * calling back into the owner with this continuation.
 */
package app.coroutine;

import android.os.Bundle;

import bitpit.launcher.widget.WidgetCreationException;

// Java equivalent of ContinuationImpl: tracks resume state and defers to owner coroutine frame
public final class ResumeContinuation extends SuspendContinuation {
    public final WidgetCreator owner;
    public Object result;
    public int flags;
    public WidgetRequest request;
    public int state;
    public Bundle extras;

    public ResumeContinuation(WidgetCreator owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws WidgetCreationException {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the low bits, so state 1 becomes
        // 0x80000001.
        this.state = Integer.MIN_VALUE | this.state;
        return owner.createWidget(0, this);
    }
}
