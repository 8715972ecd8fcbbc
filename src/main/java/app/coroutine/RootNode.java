package app.coroutine;

/**
 * The top node of a view; its value is the view's current state.
 */
public class RootNode extends AbstractChainNode {
    public RootNode(NodeContext ctx, NodeLayout layout) {
        super(ctx, layout, new int[0], false, null);
    }

    @Override
    public Object computeValue(Continuation continuation) {
        // Reads the state on every call; nothing is cached here.
        return this.ctx.state.getValue();
    }
}
