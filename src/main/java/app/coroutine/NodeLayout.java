package app.coroutine;

/**
 * The layout that a node is placed with.
 */
public class NodeLayout {
}
