/*
 * An XmlElement that holds text under the tag "<pcdata>", with an empty attribute map and child
 * list; a null source leaves the position null. Because getText returns the content, the
 * serializer writes it as text.
 */
package app.xml;

import app.collect.ChainedHashMap;
import app.collect.LinkedDeque;
import app.util.Described;

// Node corresponding to text in an XML file.
public final class TextNode extends XmlElement {
	public String content;
	public TextNode(Described source, String content) {
		super("<pcdata>", new ChainedHashMap(), new LinkedDeque(),
			(source == null) ?
				null : source.getKind());
		this.content = content;
	}

	@Override
	public final String getText() { return content; }
}
