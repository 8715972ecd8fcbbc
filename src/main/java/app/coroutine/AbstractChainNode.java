package app.coroutine;

import java.util.List;
import java.util.Set;

/**
 * Node that refreshes itself by launching UpdateCoroutine, keeping at most one update job running
 * at a time.
 */
public abstract class AbstractChainNode extends BaseNode {
    public final boolean attached;
    public Job activeJob;
    public boolean pendingUpdate;

    public boolean isAttached() {
        return this.attached;
    }

    public AbstractChainNode(NodeContext ctx, NodeLayout layout, int[] dimensions, boolean useRelative, BaseNode parent) {
        super(ctx, layout, dimensions, useRelative, parent);
        this.attached = true;
    }

    public void onEvent(UpdateEvent event) {
        launchUpdate();
    }

    @Override
    public void onChanged(Set first, Set second, Set third) {
        scheduleUpdate();
    }

    @Override
    public void onHidden() {
        if (isAttached()) {
            requestUpdate();
        }
    }

    @Override
    public void detach() {
        // Setting this flag holds back later launchUpdate calls, which only record a pending update.
        this.updatesHeld = true;
        // A RootNode keeps its job when detached; every other node cancels and drops its job.
        if (!(this instanceof RootNode)) {
            JobHandle job = this.activeJob;
            if (job != null) {
                job.cancel(null);
            }
            this.activeJob = null;
        }
    }

    @Override
    public void onAttached() {
        super.onAttached();
        if (this instanceof RootNode) {
            launchUpdate();
        }
    }

    public void scheduleUpdate() {
        launchUpdate();
    }

    @Override
    public void onUpdate(UpdateBundle bundle, List added, List removed, List changed, List moved, boolean silent) {
        // Silent updates do not trigger a refresh.
        if (silent) {
            return;
        }
        scheduleUpdate();
    }

    public abstract Object computeValue(Continuation continuation);

    public final void requestUpdate() {
        // A RootNode that is not ready yet defers the request; onStart runs it later.
        if ((this instanceof RootNode) && !isReady()) {
            this.pendingUpdate = true;
        } else {
            scheduleUpdate();
        }
    }

    @Override
    public void onStart() {
        // A non-root node always refreshes on start, while a RootNode refreshes only if a request
        // was deferred.
        if (!(this instanceof RootNode) || this.pendingUpdate) {
            this.pendingUpdate = false;
            scheduleUpdate();
        }
        super.onStart();
    }

    public final void launchUpdate() {
        // A non-root node that is not ready, or has updatesHeld set, only records a
        // pending update.
        if ((!isReady() || this.updatesHeld) && !(this instanceof RootNode)) {
            this.pendingUpdate = true;
            return;
        }
        // The previous job is cancelled before a new one starts, so an older update cannot finish
        // after a newer one.
        JobHandle job = this.activeJob;
        if (job != null) {
            job.cancel(null);
        }
        this.activeJob = CoroutineLauncher.launch(this.scope, null, new UpdateCoroutine(this, null), 3);
    }

    // Default-argument constructor: bits of mask select the defaults for dimensions, useRelative and parent.
    public AbstractChainNode(NodeContext ctx, NodeLayout layout, int[] dimensions, boolean useRelative, BaseNode parent, int mask) {
        // Mask bit 4 replaces dimensions with an empty array, bit 8 sets useRelative to false, and
        // bit 16 takes the parent from the state's defaultParent.
        this(ctx, layout, (mask & 4) != 0 ? new int[0] : dimensions, (mask & 8) != 0 ? false : useRelative, (mask & 16) != 0 ? ((ViewState) ctx.state.getValue()).defaultParent : parent);
    }
}
