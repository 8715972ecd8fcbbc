package app.coroutine;

/**
 * An iterator over linked nodes that is told when a node is removed from its list.
 */
public abstract class NodeIteratorBase {
    /**
     * Called with the removed node; implementations decide how iteration goes on.
     */
    public abstract void remove(Node node);
}
