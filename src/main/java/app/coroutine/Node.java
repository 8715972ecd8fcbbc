/*
 * Links one node both ways; NodeList reaches the chain from root.
 */
package app.coroutine;

public final class Node {
    public Node prev;
    public Node next;
}
