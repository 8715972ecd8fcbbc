/*
 * Keeps the state of a suspended load. On resume, invokeSuspend stores the incoming value in
 * result, sets the sign bit of labelBits, and calls source.load again with this continuation.
 */
package app.coroutine;

import android.content.Context;

public final class LoadContinuation extends SuspendContinuation {
    public final LoadSource source;
    public Context context;
    public Object result;
    public int flags;
    public PreferenceChange owner;
    public LoadState state;
    public int labelBits;

    public LoadContinuation(LoadSource loadSource, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.source = loadSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this continuation as being resumed.
        this.labelBits |= Integer.MIN_VALUE;
        // The other arguments are passed as null and false; only the continuation comes from here.
        return this.source.load(null, null, null, false, this);
    }
}
