/*
 * Walks a NodeList by following next links from header.next until it comes back to header, which
 * acts as the sentinel. Each step compares the list's modCount with the count captured at
 * creation. remove deletes the last returned node through the list and then resyncs that count, so
 * of all structural changes only removals made through this iterator keep it usable. In mode 1,
 * next returns node values; any other mode returns the Node objects.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedListIterator implements Iterator {
    public final int mode;
    public final NodeList list;
    public Node nextEntry;
    public Node lastReturned;
    public int expectedModCount;

    public LinkedListIterator(NodeList entry, int mode) {
        this.mode = mode;
        this.list = entry;
        this.nextEntry = entry.header.next;
        this.lastReturned = null;
        this.expectedModCount = entry.modCount;
    }

    public final Object nextValue() {
        return nextNode();
    }

    public final Node nextNode() {
        Node next = this.nextEntry;
        NodeList entry = this.list;
        // Reaching the header means iteration is exhausted; noSuchElement reports it, and null is
        // returned only if that call returns.
        if (next == entry.header) {
            CollectionUtils.noSuchElement();
            return null;
        } else if (entry.modCount != this.expectedModCount) {
            RequireUtils.fail();
            return null;
        } else {
            this.nextEntry = next.next;
            this.lastReturned = next;
            return next;
        }
    }

    @Override
    public boolean hasNext() {
        return this.nextEntry != this.list.header;
    }

    @Override
    public Object next() {
        switch (this.mode) {
            case 1:
                return nextNode().value;
            default:
                return nextValue();
        }
    }

    @Override
    public void remove() {
        Node last = this.lastReturned;
        // With no preceding next, or after a second remove, there is no node to delete.
        if (last == null) {
            throw new IllegalStateException();
        } else {
            NodeList entry = this.list;
            entry.removeNode(last, true);
            this.lastReturned = null;
            this.expectedModCount = entry.modCount;
        }
    }
}
