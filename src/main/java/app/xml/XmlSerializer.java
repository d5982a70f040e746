/*
 * Writes an XML node tree as text into an Appender. write starts writeNode, which recurses through
 * the children. The constructor's flag bits set the public options, and column tracks the current
 * output column. cycleGuard holds the elements that are currently open, so a node met again inside
 * itself is written as /CYCLE/> instead. Text goes through writeText and attribute values through
 * Escape.writeAttribute, both using the entity table.
 */
package app.xml;

import app.net.Log;
import app.collect.ChainedSet;
import app.collect.Cursor;
import app.collect.KeyedMap;
import app.collect.MappedCursor;
import app.collect.ObjectCursor;
import app.collect.Orders;
import app.util.Appender;
import app.util.ArrayUtils;
import app.util.TextBuilder;
import app.util.TextUtil;

public final class XmlSerializer {
	public final KeyedMap entities;
	public boolean htmlMode, indentNewlines, shortClose, noUnicodeEscape,
		wrapLines, rawAttrValues, xmlEmptyTags, sortAttributes,
		collapseDuplicates;
	public String newline;

	private int column;
	public final Appender out;
	private final ChainedSet cycleGuard = new ChainedSet();

	/**
	 * Bit values: 1 short close, 2 turns wrapping off, 4 no unicode escape, 8 platform line
	 * separator, 16 collapse duplicates, 32 keep empty tags open, 64 raw attribute values, 128
	 * turns sorting off, 256 turns indentation off. Flags 0 give wrapped, sorted, indented output
	 * with "\n".
	 */
	public XmlSerializer(Appender out, int flags) {
		column = 0;
		entities = XmlEntities.entityByChar;
		this.out = out;
		shortClose = (flags & 1) != 0;
		noUnicodeEscape = (flags & 4) != 0;
		wrapLines = (flags & 2) == 0;
		newline = (flags & 8) != 0 ? Escape.lineSeparator : "\n";
		collapseDuplicates = (flags & 16) != 0;
		xmlEmptyTags = (flags & 32) != 0;
		rawAttrValues = (flags & 64) != 0;
		sortAttributes = (flags & 128) == 0;
		indentNewlines = (flags & 256) == 0;
	}

	/**
	 * A node with non-null text is written as escaped text only. A "!--" node, matched by
	 * reference, is written as a comment holding its "text" attribute unescaped, with " " as the
	 * default.
	 */
	private void writeNode(int indent, AbstractXmlNode n) {
		boolean hasChildren;
		String text = n.getText();
		if (text != null) {
			writeText(text, true);
			hasChildren = false;
		} else {
			hasChildren = true;
		}
		if (hasChildren) {
			String name = n.getTagName();
			// xml comment
			if (name == "!--") {
				out.appendString("<!--");
				column += 4;
				writeText(n.getAttribute("text", " "), false);
				out.appendString("-->");
				column += 3;
				hasChildren = false;
			} else {
				column += name.length() + 1;
				out.appendChar('<').appendString(name);
				ObjectCursor a;
				if (sortAttributes) {
					KeyedMap m = n.getAttributes();
					String[] k = new String[m.size()];
					m.copyInto(k);
					ArrayUtils.sort(Orders.NAME_ORDER, k);
					a = new MappedCursor(k, m);
				} else
					a = n.getAttributeSet();
				boolean isText = false;
				// -1 until the first attribute, then indent plus one per separating space plus
				// each attribute's length. With indent 2 and attributes of 40 and 45 characters:
				// 2+40=42 stays on the line; 43+45=88 exceeds 80, so the line wraps to 6 spaces
				// and offset becomes 45+6=51.
				int offset = -1;
				// append attributes
				while (a.hasNext()) {
					String key, val;
					key = (String)a.next();
					val = (String)a.value();
					if (offset != -1) ++offset;
					else offset = indent;
					TextBuilder tmp = new TextBuilder();
					tmp.appendString(key).appendChar('=');
					// isText records whether the last attribute was written unquoted.
					if (rawAttrValues && XmlParser.isValidToken(val)) {
						tmp.appendString(val);
						isText = true;
					} else {
						Escape.writeAttribute(tmp, val, noUnicodeEscape, entities);
						isText = false;
					}
					if (wrapLines) {
						offset += tmp.size();
						if (offset > 80 && offset > indent+4) {
							int wrapIndent = indent + 4;
							out.appendString(newline).appendRepeated(' ', wrapIndent);
							column = wrapIndent - 1;
							offset = tmp.size() + wrapIndent;
						} else out.appendChar(' ');
					} else out.appendChar(' ');
					out.appendFormattable(tmp);
					column += tmp.size() + 1;
				} // for each attribute
				// write shortclose tag
				if (n.getChildCount() == 0 && (
					htmlMode
						? name == "img" || name == "br" || name == "hr" || name == "input"
							|| name == "param" || name == "area" || name == "link"
							|| name == "col" || name == "base" || name == "meta"
						: !xmlEmptyTags)) {
					// A space keeps an unquoted last value, as in a=b /, from running into the
					// slash.
					if (isText) {
						out.appendChar(' ');
						++column;
					}
					out.appendString("/>");
					column += 2;
					hasChildren = false;
				} else {
					// prevent recursion in XML
					if (cycleGuard.add(n)) {
						out.appendChar('>');
						++column;
					} else {
						// add fails only when this node is already open higher up the current
						// path.
						Log.log("Recursive XML detected!",
							5, "XMLfmt");
						out.appendString("/CYCLE/>");
						column += 8;
						hasChildren = false;
					}
				}
			}
			if (hasChildren) {
				String prevName = null;
				// With collapseDuplicates, the first three children of a run with the same tag are
				// written and the rest are counted. Five "item" children in a row give three
				// items, then "...2 more nodes with name 'item'...".
				int consecutive = 0;
				boolean hadText = false;
				Cursor c = n.getChildIterator();
				while (c.hasNext()) {
					AbstractXmlNode child = (AbstractXmlNode)c.next();
					// omit too many consecutive nodes of the same type
					if (collapseDuplicates) {
						if (child.getTagName().equals(prevName)) {
							if (++consecutive > 3) continue;
						} else {
							if (consecutive > 3)
								writeElision(indent+2, prevName, consecutive-3);
							prevName = child.getTagName();
							consecutive = 1;
						}
					}
					// A newline and indent come before a child only when neither it nor the
					// previous sibling is text, so text stays inline with its neighbours.
					boolean childHasText = child.getText() != null;
					if (!hadText && wrapLines & !childHasText) {
						out.appendString(newline);
						if (indentNewlines) out.appendRepeated(' ', indent + 2);
					}
					writeNode(indent + 2, child);
					hadText = childHasText;
				}
				if (collapseDuplicates && consecutive > 3)
					writeElision(indent+2, prevName, consecutive-3);
				// newline before the closing tag
				if (wrapLines) {
					if (!hadText) {
						out.appendString(newline);
						if (indentNewlines) out.appendRepeated(' ', indent);
					}
				}
				// Removed after the children, so the same node may appear again as a sibling; only
				// a repeat on the open path counts as a cycle.
				cycleGuard.remove(n);
				if (shortClose) {
					out.appendString("</>");
					column += 3;
				}
				// long close
				else {
					out.appendString("</").appendString(n.getTagName())
						.appendString(">");
					column += n.getTagName().length() + 3;
				}
			}
		}
	}
	/**
	 * With newline "\n", or with no '\n' in the text, the text is written in one piece. Otherwise
	 * it is split on '\n' and rejoined with the configured newline. Escaping covers &, <, > and
	 * \r.
	 */
	private void writeText(String text, boolean writeEntities) {
		int pos = text.lastIndexOf('\n');
		if (newline == "\n" || pos < 0) {
			if (writeEntities)
				Escape.escapeTo(out, text, "&<>\r", noUnicodeEscape, entities);
			else
				out.appendString(text);
		} else {
			boolean first = true;
			for (String s : TextUtil.split(text, '\n', true)) {
				if (!first) out.appendString(newline);
				if (writeEntities)
					Escape.escapeTo(out, s, "&<>\r", noUnicodeEscape, entities);
				else
					out.appendString(s);
				first = false;
			}
		}
		// After a '\n' the column is the count of characters that follow it; for "ab\ncd" that is
		// 5-(2+1)=2.
		if (pos >= 0) column = text.length()-(pos+1);
		else column += text.length();
	}

	public XmlSerializer(Appender out) {
		this(out, 0);
	}

	public final void write(AbstractXmlNode n) {
		writeNode(0, n);
	}
	private void writeElision(int indent, String name, int amount) {
		out.appendString(newline).appendRepeated(' ', indent).appendString("...");
		out.appendInt(amount).appendString(" more nodes with name '");
		out.appendString(name).appendString("'...");
	}
}
