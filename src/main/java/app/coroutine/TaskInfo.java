/*
 * Holds a target, a source and a position, all fixed once by the constructor.
 */
package app.coroutine;

public final class TaskInfo {
    public final TargetRef target;
    public final OwnerRef source;
    public final int position;

    public TaskInfo(TargetRef target, OwnerRef source, int position) {
        this.target = target;
        this.source = source;
        this.position = position;
    }
}
