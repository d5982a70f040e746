package app.xml;

import app.collect.Cursor;
import app.collect.KeyedMap;
import app.collect.LinkedDeque;
import app.collect.SetView;
import app.util.Appender;
import app.util.TextUtil;

public final class Escape {
	/**
	 * Interned, so on platforms whose separator is "\n" it passes the identity check in
	 * XmlSerializer.writeText.
	 */
	public final static String lineSeparator = System.getProperty("line.separator").intern();
	public static Appender escapeTo(Appender out, String carry, String alsoEscape,
		boolean surviveUnicode, KeyedMap entities) {
		// nulls allowed, but only for entities
		if (entities == null)
			entities = XmlEntities.entityByChar;
		int ch;
		for (int i = 0; i < carry.length(); ++i) {
			// A supplementary code point spans two chars. The ++i below skips the low surrogate.
			ch = carry.codePointAt(i);
			// quick check: definitely not unicode
			if (ch < 0x7f) {
				// always escape ampersand
				// always escape specified characters
				// replace invalid low ascii
				if (ch != '&' && alsoEscape.indexOf((char)ch) < 0 && (ch >= ' ' || ch == '\r' || ch == '\n' || ch == '\t')) {
					// just append native non-ambiguous ascii
					out.appendChar((char)ch);
					continue;
				}
			} else {
				// bump position for unicode
				if (ch > Character.MAX_VALUE) ++i;
				// still write printable unicode codepoint
				if (!surviveUnicode && TextUtil.isPrintable(ch)) {
					// Printable non-ASCII is written raw only when surviveUnicode is false. When
					// it is true, all non-ASCII is escaped.
					out.appendCodePoint(ch);
					continue;
				}
			}
			// Backup case: escape the character.
			// If symbol exists explicitly in table, use it.
			// Otherwise, use numeric char reference.
			out.appendChar('&');
			String name = null;
			// The apostrophe never gets a named entity.
			if (ch != '\'' && ch <= 0xFFFF)
				name = (String)entities.transform((char)ch);
			if (name != null) {
				out.appendString(name);
			} else {
				// Below 1000 the reference is decimal, otherwise hex. For example, 233 gives
				// &#233; and 8364 gives &#x20ac;.
				out.appendChar('#');
				if (ch < 1000)
					out.appendInt(ch);
				else
					out.appendChar('x').appendString(Integer.toHexString(ch));
			}
			out.appendChar(';');
		}
		return out;
	}

	/**
	 * Elements are added as they are. Any other entry must be an ElementHolder, or the cast
	 * throws.
	 */
	public static LinkedDeque childrenOf(SetView c) {
		LinkedDeque ret = new LinkedDeque();
		// cast input to one of the types we expect
		Cursor i = c.iterator();
		Object o;
		while (i.hasNext()) {
			o = i.next();
			if (o instanceof XmlElement)
				ret.add(o);
			else ret.add(((ElementHolder)o).asElement());
		}
		return ret;
	}
	// Write a conservatively valid XML attribute, or escape if necessary.
	public static Appender writeAttribute(Appender out, String value,
		boolean surviveUnicode, KeyedMap entities) {
		// Plain ASCII without '<', '&' or newline is quoted as is. Double quotes are used unless
		// the value holds '"'. A value holding both quote kinds falls through to full escaping.
		if (value.indexOf('<') < 0 && value.indexOf('&') < 0 &&
			value.indexOf('\n') < 0 && TextUtil.isAscii(value))
			// Prefer quotes that do not require escaping.
			if (value.indexOf('"') < 0)
				return out.appendChar('"').appendString(value).appendChar('"');
			// Only if both quotes are present must the entity be escaped.
			else if (value.indexOf('\'') < 0)
				return out.appendChar('\'').appendString(value).appendChar('\'');
		// Need comprehensive escape.
		escapeTo(out.appendChar('"'), value, "&<\"\n", surviveUnicode, entities)
			.appendChar('"');
		return out;
	}
}
