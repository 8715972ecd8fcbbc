package app.coroutine;

/**
 * Fields are set once in the constructor and never reassigned.
 */
public final class TaskInfo {
    public final TargetRef target;
    public final OwnerRef source;
    public final int position;

    public TaskInfo(TargetRef targetRef, OwnerRef ownerRef, int i) {
        this.target = targetRef;
        this.source = ownerRef;
        this.position = i;
    }
}
