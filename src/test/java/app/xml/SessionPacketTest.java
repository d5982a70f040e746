package app.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import app.util.DecodeException;

/**
 * Parsing and printing the XML documents of the stream protocol.
 */
public class SessionPacketTest {
	@Test
	public void packetIsParsedAndPrintedBack() throws Exception {
		XmlElement packet = XmlParser.parse("<?xml version=\"1.0\"?>\n"
				+ "<e id=\"p1\" cmd=\"listeninfo\" type=\"live\" minlatency='2000'>\n"
				+ "  <userconfig name=\"a &amp; b\" value=\"&lt;x&gt; &quot;q&quot;\"/>\n"
				+ "  <thumbnails>t&#252;t</thumbnails>\n"
				+ "</e>");

		assertEquals("e", packet.getTagName());
		assertEquals("listeninfo", packet.getAttribute("cmd", null));
		assertEquals("2000", packet.getRequiredAttribute("minlatency"));
		assertEquals(2, packet.getChildren().size());
		XmlElement config = packet.findChild("userconfig");
		assertEquals("a & b", config.getAttribute("name", null));
		assertEquals("<x> \"q\"", config.getAttribute("value", null));
		assertEquals("tüt", ((AbstractXmlNode) packet.findChild("thumbnails").getChildren().first()).getText());

		String printed = packet.toString();
		assertEquals("<e cmd=\"listeninfo\" id=\"p1\" minlatency=\"2000\" type=\"live\">", printed.substring(0, printed.indexOf('\n')));
		assertEquals(0, AbstractXmlNode.DEFAULT_FACTORY.compare(packet, XmlParser.parse(printed)));
		assertEquals(0, AbstractXmlNode.DEFAULT_FACTORY.compare(packet, XmlParser.parse(packet.toXmlString())));
	}

	@Test
	public void malformedPacketsAreRefused() {
		String[] bad = {"<e id=\"1\"/><e id=\"2\"/>", "<e id=\"1\">", "<e id=\"1\" id=\"2\"/>", "<e a=\"&nope;\"/>"};
		for (String text : bad) {
			try {
				XmlParser.parse(text);
				fail(text);
			} catch (DecodeException expected) {
			}
		}
	}
}
