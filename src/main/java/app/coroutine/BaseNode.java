package app.coroutine;

import java.util.List;
import java.util.Set;

/**
 * A node of the view's node tree. It is ready once attached; its jobs run in its own scope.
 */
public abstract class BaseNode {
    public final NodeContext ctx;
    public final NodeLayout layout;
    public final int[] dimensions;
    public final boolean useRelative;
    public final BaseNode parent;
    /** The scope that the node's jobs are launched in. */
    public final LaunchScope scope = new LaunchScope();
    /** While set, a node holds its updates back. */
    public boolean updatesHeld;
    /**
     * False until onAttached and again after detach.
     */
    public boolean ready;

    public BaseNode(NodeContext ctx, NodeLayout layout, int[] dimensions, boolean useRelative, BaseNode parent) {
        this.ctx = ctx;
        this.layout = layout;
        this.dimensions = dimensions;
        this.useRelative = useRelative;
        this.parent = parent;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void onAttached() {
        this.ready = true;
    }

    public void detach() {
        this.ready = false;
    }

    public void onStart() {
    }

    public void onHidden() {
    }

    /**
     * The hooks do nothing by default. A subclass overrides only the ones it needs.
     */
    public void onChanged(Set first, Set second, Set third) {
    }

    public void onUpdate(UpdateBundle bundle, List added, List removed, List changed, List moved, boolean silent) {
    }
}
