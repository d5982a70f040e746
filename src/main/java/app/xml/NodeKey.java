/*
 * Pairs a node with a key string so it can be described: the position comes from the node and the
 * name from AbstractXmlNode.describeNode(node, key).
 */
package app.xml;

import app.util.Described;
import app.util.SourcePosition;

public final class NodeKey implements Described {
	final AbstractXmlNode node;
	private final String key;
	NodeKey(AbstractXmlNode node, String key) {
		this.node = node;
		this.key = key;
	}
	@Override
	public final SourcePosition getKind() { return node.getKind(); }
	@Override
	public final String getName() { return AbstractXmlNode.describeNode(node, key); }
}
