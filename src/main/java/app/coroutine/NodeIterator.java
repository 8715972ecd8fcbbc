/*
 * Walks a linked list of nodes forward from its root, one node per next call. When the node it is
 * on is removed, remove steps current back to the previous node, so the following next continues
 * from that node's successor.
 */
package app.coroutine;

import java.util.Iterator;

public final class NodeIterator extends NodeIteratorBase implements Iterator
{
	public final  NodeList head;
	public        Node     current;
	public        boolean  first;

	public NodeIterator(NodeList list)
	{
		this.head = list;
		this.first = true;
	}

	@Override
	public void remove(Node node)
	{
		if (node == this.current)
		{
			// With no previous node, first becomes true again, so the next call restarts at the
			// list's root.
			this.current = this.current.prev;
			this.first = this.current == null;
		}
	}

	@Override
	public boolean hasNext()
	{
		return this.first ? this.head.root != null : (this.current != null && this.current.next != null);
	}

	@Override
	public Object next()
	{
		if (this.first)
		{
			this.first = false;
			this.current = this.head.root;
		}
		else
			this.current = this.current != null ? this.current.next : null;
		return this.current;
	}
}
