/*
 * Each method overridden here forwards to the wrapped node, except getChildNodes. That method
 * builds a CircularList of the delegate's children once, passing each child through wrap, and then
 * returns the cached list. Element children come back as wrappers themselves, so walking the
 * children of a wrapper keeps yielding wrappers.
 */
package app.xml;

import app.collect.CircularList;
import app.collect.Cursor;
import app.collect.KeyedMap;
import app.collect.ObjectCursor;
import app.collect.SizedCollection;
import app.util.SourcePosition;

// Delegating view of a node whose element children are wrapped as well.
public final class NodeWrapper extends AbstractXmlNode {
	private AbstractXmlNode delegate;
	/**
	 * Stays null until the first getChildNodes call; later changes to the delegate's children are
	 * not seen once it is filled.
	 */
	private CircularList childCache;

	@Override
	public final String getText() { return delegate.getText(); }
	private NodeWrapper(AbstractXmlNode delegate) {
		this.delegate = delegate;
	}
	@Override
	public final SizedCollection getChildNodes() {
		// Built lazily and kept, so repeated calls return the same list and the same wrapper
		// objects.
		if (childCache == null) {
			SizedCollection original = delegate.getChildNodes();
			CircularList wrapped = new CircularList(original.size(), (byte) 0);
			Cursor i = original.iterator();
			while (i.hasNext())
				wrapped.add(wrap((AbstractXmlNode)i.next()));
			childCache = wrapped;
		}
		return childCache;
	}
	/**
	 * TextNode extends XmlElement, so text nodes are wrapped as well.
	 */
	static AbstractXmlNode wrap(AbstractXmlNode _n) {
		// wrap elements; other nodes are returned as they are
		return ((_n instanceof XmlElement) ? new NodeWrapper(_n) : _n);
	}
	@Override
	public final ObjectCursor getAttributeSet() {
		return delegate.getAttributeSet();
	}
	@Override
	public final void onEndTag(boolean c) {
		delegate.onEndTag(c);
	}
	@Override
	public final String getAttribute(String s, String d) {
		return delegate.getAttribute(s, d);
	}
	@Override
	public final SourcePosition getKind() {
		return delegate.getKind();
	}
	@Override
	public final String getTagName() {
		return delegate.getTagName();
	}
	@Override
	public final KeyedMap getAttributes() {
		return delegate.getAttributes();
	}
	@Override
	public final boolean hasAttribute(String a) {
		return delegate.hasAttribute(a);
	}
}
