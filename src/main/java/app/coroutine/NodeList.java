package app.coroutine;

/**
 * A doubly linked list of nodes, from root along next links.
 */
public final class NodeList {
    /**
     * Null when the list is empty; a walk follows next from here.
     */
    public Node root;
}
