/*
 * Gathers parser output as a list of nodes and merges consecutive characters into a single
 * TextNode. beginText records where text starts, and appendChar adds a character and records the
 * sink's current position as textEnd. addNode, appendFrom and getNodes each flush pending text
 * first, so text keeps its place before the next node.
 */
package app.xml;

import app.collect.LinkedDeque;
import app.util.SourcePosition;

// Collects the nodes and pending text produced by the parser.
public final class TextBuilder {
	private final LinkedDeque nodes;
	private SourcePosition textStart, textEnd;
	private final app.util.TextBuilder textBuffer;
	final XmlParser sink;
	boolean flushed;

	public TextBuilder(XmlParser out) {
		this.sink = out;
		nodes = new LinkedDeque();
		textStart = null;
		textEnd = null;
		textBuffer = new app.util.TextBuilder();
	}
	public final LinkedDeque getNodes() {
		flushText();
		return nodes;
	}
	public final void appendFrom(TextBuilder l) {
		flushText();
		nodes.addAll(l.getNodes());
	}
	public final void addNode(XmlElement n) {
		flushText();
		nodes.add(n);
	}
	/**
	 * Pending text becomes a node at its start position and sets flushed. Text added without
	 * beginText becomes a node at its end position only once an earlier flush has happened;
	 * otherwise the buffer is cleared without producing a node.
	 */
	private void flushText() {
		if (textStart != null) {
			nodes.add(new TextNode(textStart, textBuffer.toString()));
			flushed = true;
		}
		else if (textEnd != null && flushed)
			nodes.add(new TextNode(textEnd, textBuffer.toString()));
		textBuffer.clear();
		textStart = textEnd = null;
	}
	/**
	 * Only the first start position is kept until the next flush.
	 */
	public final app.util.TextBuilder beginText(SourcePosition s) {
		if (textStart == null)
			textStart = s;
		return textBuffer;
	}
	public final void appendChar(char c) {
		textBuffer.appendChar2(c);
		textEnd = sink.getKind();
	}
}
