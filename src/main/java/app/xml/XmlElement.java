package app.xml;

import app.net.Check;
import app.collect.ChainedHashMap;
import app.collect.CircularList;
import app.collect.Cursor;
import app.collect.DequeCollection;
import app.collect.KeyValueMap;
import app.collect.KeyedMap;
import app.collect.LinkedDeque;
import app.collect.ObjectCursor;
import app.collect.SizedCollection;
import app.util.CompositeLocation;
import app.util.Described;
import app.util.SourcePosition;

/**
 * An element in an XML file.  Children are kept in a
 * {@link DequeCollection} and attributes in a {@link KeyValueMap}.
 */
public class XmlElement extends AbstractXmlNode implements AttributeAccess,
        Described {
    /**
     * Child nodes in this XML element.
     */
    private DequeCollection children;

    /**
     * Attributes on this XML element.
     */
    private KeyValueMap attributes;

    /**
     * Name of the XML element (interned).
     */
    private String name;

    /**
     * Source of this element (for diagnostics), or null if unknown.
     */
    private SourcePosition location;

    /**
     * Creates an XML element with the given name, attributes and children.
     * Null attributes or children are replaced by empty collections.
     */
    public XmlElement(String newName, KeyValueMap attributes,
                      DequeCollection children, Described kind) {
        // A supplied collection is kept as given, so the caller and this element share it. Only
        // null is replaced by an empty list.
        if (children == null) {
            children = new LinkedDeque();
        }
        this.children = children;

        if (attributes == null) {
            attributes = new ChainedHashMap(4, (byte) 0);
        }
        this.attributes = attributes;

        // Interned so that the == name tests in AbstractXmlNode match. A null name throws
        // NullPointerException here.
        this.name = newName.intern();
        // A null kind leaves the position unknown, and describe() then prints the attributes.
        this.location = (kind == null) ? null : kind.getKind();

        // Names starting with '<' are only allowed for subclasses
        if (newName.startsWith("<") && getClass() == XmlElement.class) {
            // Only plain XmlElement objects are refused. A subclass fails the getClass() test and
            // may use names starting with '<'.
            Check.require(false,
                    "An ordinary XML node cannot have the name " + newName
                    + ":\n" + kind);
        }
    }

    /**
     * Creates an XML element with the given name and attributes.
     */
    public XmlElement(String newName, KeyValueMap attributes) {
        this(newName, attributes, null, null);
    }

    /**
     * Creates an XML element with the given name, attributes and source
     * position.
     */
    public XmlElement(String newName, KeyValueMap attributes,
                      SourcePosition kind) {
        this(newName, attributes, null, kind);
    }

    /**
     * Like {@link #XmlElement(String, KeyValueMap, DequeCollection, Described)}
     * with a null document position.
     */
    public XmlElement(String newName, KeyValueMap attributes,
                      DequeCollection nodes) {
        this(newName, attributes, nodes, null);
    }

    /**
     * Creates an empty XML element with the given name.
     */
    public XmlElement(String newName) {
        this(newName, null, null, null);
    }

    public final XmlElement addAttributes(KeyedMap src) {
        attributes.putAll(src);
        return this;
    }

    @Override
    public final String getAttribute(String key, String defaultValue) {
        // Values that are absent or not a String, which addAttributes can store, both give
        // defaultValue.
        Object value = attributes.transform(key);
        return (value instanceof String) ? (String) value : defaultValue;
    }

    /**
     * Returns the attribute map of this element.
     */
    public final KeyValueMap getAttributeMap() {
        return attributes;
    }

    @Override
    public final ObjectCursor getAttributeSet() {
        return attributes.keySet();
    }

    /**
     * Returns the (live) list of children of this element.
     */
    public final DequeCollection getChildren() {
        return children;
    }

    @Override
    public final KeyedMap getAttributes() {
        return attributes;
    }

    @Override
    public final SizedCollection getChildNodes() {
        return children;
    }

    @Override
    public final Cursor getChildIterator() {
        return children.cursor();
    }

    @Override
    public final String getTagName() {
        return name;
    }

    @Override
    public final SourcePosition getKind() {
        return location;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public final boolean hasAttribute(String what) {
        // Any non-null value counts here, so this can be true while getAttribute returns the
        // default.
        return attributes.transform(what) != null;
    }

    /**
     * Creates an equivalent XML element in memory.
     */
    public static XmlElement fromNode(AbstractXmlNode node) {
        return copyNode(node, true, null, true);
    }

    private static XmlElement copyNode(AbstractXmlNode node,
               boolean copyChildren, SourcePosition href, boolean docInfo) {
        if (node == null) return null;

        SizedCollection nodes = node.getChildNodes();
        // Sized to the source's child count, so the copies fit without growing.
        DequeCollection children = new CircularList(nodes.size(), (byte) 0);
        Cursor all = nodes.iterator();
        while (all.hasNext()) {
            AbstractXmlNode child = (AbstractXmlNode) all.next();
            children.add(
              copyNode(child, true, href, docInfo));
        }

        String text = node.getText();
        
        // With docInfo false no node position is taken, and only the href passed in is used.
        SourcePosition node_href = docInfo ? node.getKind() : null;
        if (href == null) {
            href = node_href;
        }
        else {
            // The children were already copied with the incoming href, before it is combined with
            // this node's own position. So from fromNode (href null) each copy carries only its
            // own position, not a chain of its ancestors' positions.
            if (node_href != null)  href = new CompositeLocation(href, node_href);
        }
        
        // A non-null getText() makes the copy a TextNode, and the children copied above are then
        // dropped. Attributes go into a new ChainedHashMap, so the copy never shares its attribute
        // map with the source node.
        return
            (text != null) ? new TextNode(href, text) :
            new XmlElement(
                node.getTagName(),
                new ChainedHashMap(node.getAttributes()),
                children,
                href);
    }

    public final XmlElement addChild(AbstractXmlNode node) {
        if (node == null) {
            // A null child is rejected before it reaches the list.
            Check.fail("example.util.xml.XmlNode.java(XmlNode.java:282)");
        }
        children.add(node);
        return this;
    }

    public final XmlElement addChildren(SizedCollection elements) {
        children.addAll(elements);
        return this;
    }

    public final XmlElement setAttribute(String key, String transform) {
        // Both key and value must be non-null.
        Check.notNull(key);
        Check.notNull(transform);
        attributes.put(key, transform);
        return this;
    }

    /**
     * Returns the first child element with the given name, or null.
     */
    public final XmlElement findChild(String what) {
        // The cast throws ClassCastException if the first child with this name is not an
        // XmlElement.
        return (XmlElement) findNextChild(what, null);
    }
}
