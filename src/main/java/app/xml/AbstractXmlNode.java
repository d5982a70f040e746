package app.xml;

import app.collect.CircularList;
import app.collect.Cursor;
import app.collect.DequeCollection;
import app.collect.KeyedMap;
import app.collect.ObjectCursor;
import app.collect.Ordering;
import app.collect.SizedCollection;
import app.collect.Orders;
import app.util.Appender;
import app.util.Appender2;
import app.util.ArrayUtils;
import app.util.Described;
import app.util.DecodeException;
import app.util.SourcePosition;
import app.util.TextBuilder;
import app.util.TextUtil;

/**
 * An API for navigating XML and HTML documents.
 */
public abstract class AbstractXmlNode implements AttributeAccess, Described, 
                                       Appender2 {
    /**
     * Shared {@link NodeComparator} instance.
     */
    public static final Ordering DEFAULT_FACTORY = new NodeComparator();

    /**
     * Checks whether or not this node has an immediate child with
     * the given name.
     */
    public final boolean hasChildNamed(String name) {
        // Interned so that == matches the interned tag names. A null name throws
        // NullPointerException.
        name = name.intern();
        for (Cursor all = getChildNodes().iterator(); all.hasNext();) {
            // == relies on getTagName() returning interned strings, as XmlElement's does.
            if (((AbstractXmlNode) all.next()).getTagName() == name) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a one-line description of the current element, along with an
     * attribute name if this is different then {@code null} (ensuring that
     * the name is single-quoted).
     */
    private String describe(String attributeName) {
        SourcePosition at = getKind();
        TextBuilder out = new TextBuilder();

        String text = getText();
        if (text == null) {
            // Attributes are only shown when the source position is unknown
            boolean debug =
                at == null || at == XmlParser.UNSPECIFIED_SOURCE;
                
            out.appendChar('<').appendString(getTagName());
            if (debug) {
                // Sort the attribute names for a stable output
                KeyedMap attrs = getAttributes();
                String[] keys = new String[attrs.size()];
                attrs.copyInto(keys);
                ArrayUtils.sort(Orders.NAME_ORDER, keys);
                for (int i = 0; i < keys.length; ++i) {
                    out.appendChar(' ');
                    out.appendString(keys[i]).appendChar('=');
                    // The cast requires String attribute values. Any other value type throws
                    // ClassCastException here.
                    Escape.writeAttribute(out, (String) attrs.transform(keys[i]),
                               false, null);
                }
            }
            // Children are never printed, only marked. An empty element shows as "<name/>" and a
            // non-empty one as "<name>".
            if (getChildNodes().isEmpty()) {
                out.appendChar('/');
            }
            out.appendChar('>');
        }
        else {
            // A text node is shown as its quoted text instead of as a tag.
            out.appendString(TextUtil.quoteString(text));
        }

        // The result reads like "<rule/> attribute 'id' at " followed by the position.
        if (attributeName != null) 
          out.appendString(" attribute '").appendString(attributeName).appendChar('\'');

        if (at != null) {
            out.appendString(" at ").appendObject(at);
        }
        return out.toString();
    }
    
    /**
     * Checks that this node has the given name (e.g., "rule"),
     * then calls {@link #onEndTag}.
     * @param newName Name to check.
     */
    public final void expectName(String newName) throws DecodeException {
        // The == test is a quick path for interned names. equals covers an argument that is not
        // interned. onEndTag runs only on a match.
        if ((newName == getTagName()) || (newName.equals(getTagName()))) {
            this.onEndTag(false);
        }
        else throw new DecodeException(this,
            "This should be a <" + newName + "> node");
    }

    /**
     * Returns all the "&lt;name&gt;" child elements of this element. If the
     * given <code>name</code> is null then all children are returned.
     */
    public final DequeCollection getChildrenNamed(String name) {
        if (name != null) {
            name = name.intern();
            Cursor all = getChildNodes().iterator();
            // A new list is built on each call, so changing it does not change this node's
            // children.
            DequeCollection result = new CircularList(4, (byte) 0);
            while (all.hasNext()) {
                AbstractXmlNode node = (AbstractXmlNode) all.next();
                if (node.getTagName() == name) {
                    result.add(node);
                }
            }
            return result;
        }
        else return new CircularList(getChildNodes());
    }

    /**
     * If this node has more than one child with the given
     * <code>name</code> then an exception is thrown.  Otherwise the unique
     * matching child is returned, or null if there is none.
     */
    public final AbstractXmlNode getChildNamed(String name)
      throws DecodeException {

        // With a null name every child matches, so this returns the only child or throws when
        // there are several.
        SizedCollection result = getChildrenNamed(name);
        if (result.size() == 0) {
            return null;
        }
        else if (result.size() > 1) {
            throw new DecodeException(this,
                "This element should have at most one child with name " + name);
        }
        else return (AbstractXmlNode) result.first();
    }

    /**
     * Returns this node serialized as XML.
     */
    public final String toXmlString() {
        TextBuilder builder = new TextBuilder();
        new XmlSerializer(builder, 195).write(this);
        return builder.toString();
    }

    /**
     * Returns the first child with the given name, or null if there is none
     * or the name is null.  The <code>previous</code> argument is not used.
     */
    public final AbstractXmlNode findNextChild(String name, AbstractXmlNode previous) {
        if (name != null) {
            // Interning the key allows a quick == comparison below:
            name = name.intern();
            for (Cursor all = getChildNodes().iterator(); all.hasNext();) {
                AbstractXmlNode node = (AbstractXmlNode) all.next();
                if (node.getTagName() == name) {
                    return node;
                }
            }
            return null;
        }
        else {
            return null;
        }
    }
    
    /**
     * Called by {@link #expectName} after a successful check.  The default
     * implementation does nothing.
     */
    public void onEndTag(boolean formatHint) {
        // Do nothing
    }

    /**
     * Returns this node serialized with the given {@link XmlSerializer}
     * flags.
     * @param hints mode for writing the element
     */
    public final String toIndentedString(int hints) {
        TextBuilder out = new TextBuilder();
        XmlSerializer writer =
            new XmlSerializer(out, hints);
        writer.write(this);
        out.trimLeading();
        return out.toString();
    }

    /**
     * Returns this node serialized with flags 16.
     */
    public final String toPrettyString() {
        return toIndentedString(16);
    }

    /**
     * Returns this node written by {@link #appendTo}.
     */
    @Override
    public final String toString() {
        TextBuilder result = new TextBuilder();
        appendTo(result);
        // Trimmed at its start like toIndentedString, so the output does not open with leading
        // whitespace.
        result.trimLeading();
        return result.toString();
    }

    /**
     * Returns the sole child node of this element. If this element has not
     * exactly one child then an exception is thrown.
     */
    public final AbstractXmlNode getOnlyChild() throws DecodeException {
        // Zero children and more than one child both throw.
        if (getChildNodes().size() != 1) {
            throw new DecodeException(this, "This element should have "
                                      + "exactly one child");
        }
        else {
            return (AbstractXmlNode) getChildNodes().first();
        }
    }

    /**
     * Returns the node that {@link NodeWrapper#wrap} gives for this node.
     */
    public final AbstractXmlNode getParent() {
        return NodeWrapper.wrap(this);
    }

    /**
     * Returns a one-line description of this node.
     */
    @Override
    public final String getName() {
        return describe(null);
    }

    @Override
    public final Appender appendTo(Appender out) {
        new XmlSerializer(out).write(this);
        return out;
    }

    public Cursor getChildIterator() {
        return getChildNodes().iterator();
    }

    /**
     * Returns this node, or a view of it for the given name if the name is
     * not null.
     */
    @Override
    public final Described withName(String name) {
        // For a null name this node itself is returned, not a wrapper.
        return name != null ? new NodeKey(this, name) : this;
    }

    @Override
    public final String getRequiredAttribute(String name)
      throws DecodeException {
        // Passing null as the default makes absence detectable. An empty attribute value still
        // counts as present and is returned.
        String value = getAttribute(name, null);
        if (value == null) {
            throw new DecodeException(this,
                "A '" + name + "' attribute is required here");
        }
        return value;
    }

    /**
     * Package-level access to the private describe(), with an attribute name.
     */
    static String describeNode(AbstractXmlNode node, String attributeName) {
        return node.describe(attributeName);
    }

    /**
     * Returns the attribute keys of this node.
     */
    public ObjectCursor getAttributeSet() {
        // Keys of the attribute map. XmlElement overrides this to return keySet().
        return getAttributes().keys();
    }

    public final int getChildCount() {
        return getChildNodes().size();
    }
    
    public abstract String getTagName();
    /**
     * A non-null result marks a text node. describe() and copyNode() then treat the node as text
     * instead of as an element.
     */
    public abstract String getText();
    public abstract SizedCollection getChildNodes();
    public abstract KeyedMap getAttributes();
}
