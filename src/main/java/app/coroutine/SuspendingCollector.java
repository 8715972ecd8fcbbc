/*
 * Continuation state for SuspendHost.collect. It stores the resumed value, flags its label as
 * resumed and calls collect again with itself, so the suspended call continues from its saved
 * label.
 */
package app.coroutine;

public final class SuspendingCollector extends SuspendContinuation {
    public String key;
    public final SuspendHost host;
    public PreferenceChange result;
    public Object resumedValue;
    public int label;

    public SuspendingCollector(SuspendHost host, SuspendContinuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.resumedValue = value;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return SuspendHost.collect(this.host, null, null, this);
    }
}
