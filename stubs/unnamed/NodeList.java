// Stand-in for Gson's LinkedTreeMap node chain: a circular doubly linked list behind a sentinel header.
package unnamed;

public final class NodeList {
    public final Node header = new Node();
    public int modCount;

    public NodeList() {
        header.next = header;
        header.prev = header;
    }

    // Appends a value before the header, at the end of the iteration order.
    public Node add(Object value) {
        Node node = new Node();
        node.value = value;
        node.prev = header.prev;
        node.next = header;
        header.prev.next = node;
        header.prev = node;
        modCount++;
        return node;
    }

    public void removeNode(Node node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        modCount++;
    }
}
