// Stand-in for jsoup's Element, a thin wrapper of org.jsoup.nodes.Element.
package unnamed;

import org.jsoup.nodes.Attributes;

/**
 * Wraps a jsoup element and forwards calls to it; unlike jsoup, each navigation call returns a
 * fresh wrapper, so two calls reaching the same node give objects that are not ==.
 */
public class Element extends Node {
    public final Tag tag;
    // The Document wrapper this element was reached from, handed on to the wrappers it gives out.
    public Document owner;

    public Element(Tag tag, String baseUri, Attributes attributes) {
        this(new org.jsoup.nodes.Element(tag.jsoupTag, baseUri, attributes), null);
    }

    public Element(org.jsoup.nodes.Element element, Document owner) {
        super(element);
        this.tag = new Tag(element.tag());
        this.owner = owner;
    }

    private org.jsoup.nodes.Element element() {
        return (org.jsoup.nodes.Element) jsoupNode;
    }

    private Element wrap(org.jsoup.nodes.Element element) {
        return element == null ? null : new Element(element, owner);
    }

    public Element firstElementChild() {
        return wrap(element().firstElementChild());
    }

    public Element nextElementSibling() {
        return wrap(element().nextElementSibling());
    }

    public boolean nameIs(String name) {
        return element().nameIs(name);
    }

    public Document ownerDocument() {
        return element().ownerDocument() == null ? null : owner;
    }

    public String baseUri() {
        return element().baseUri();
    }

    public void appendChild(Element child) {
        element().appendChild(child.jsoupNode);
        child.owner = owner;
    }

    public void insertChild(int index, Element child) {
        element().insertChildren(index, child.jsoupNode);
        child.owner = owner;
    }

    public String text() {
        return element().text();
    }

    public static final class Tag {
        public final org.jsoup.parser.Tag jsoupTag;
        public final String namespace;

        public Tag(org.jsoup.parser.Tag jsoupTag) {
            this.jsoupTag = jsoupTag;
            this.namespace = jsoupTag.namespace();
        }
    }
}
