// Stand-in for jsoup's Node (wrapping org.jsoup.nodes.Node) and for Gson's LinkedTreeMap.Node (the list role).
package unnamed;

public class Node {
    // List role: the links and value of a NodeList entry.
    public Node next;
    public Node prev;
    public Object value;
    // HTML role: the jsoup node this one wraps.
    public org.jsoup.nodes.Node jsoupNode;

    public Node() {
    }

    public Node(org.jsoup.nodes.Node jsoupNode) {
        this.jsoupNode = jsoupNode;
    }

    public void remove() {
        jsoupNode.remove();
    }

    public String attr(String key) {
        return jsoupNode.attr(key);
    }
}
