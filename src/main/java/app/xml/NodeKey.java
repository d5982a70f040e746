package app.xml;

import app.util.Described;
import app.util.SourcePosition;

/**
 * Describes one attribute of a node. The position reported is the node's position.
 */
public final class NodeKey implements Described {
	final AbstractXmlNode n;
	private final String key;
	NodeKey(AbstractXmlNode n, String key) {
		this.n = n;
		this.key = key;
	}
	@Override
	public final SourcePosition getKind() { return n.getKind(); }
	@Override
	public final String getName() { return AbstractXmlNode.describeNode(n, key); }
}
