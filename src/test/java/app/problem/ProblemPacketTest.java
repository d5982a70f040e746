package app.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.xml.XmlElement;
import app.xml.XmlParser;

/**
 * A problem travels inside a packet as a problem element.
 */
public class ProblemPacketTest {
	@Test
	public void problemWrittenIntoPacketIsReadBack() throws Exception {
		Problem sent = new Problem(2017).addItemArgs("notfound", new String[] {"link", "a,b"}).addItem("localerr")
				.addMessage("first").addMessage("second").setDebug("no such stream");
		XmlElement packet = new XmlElement("e").setAttribute("id", "p1").setAttribute("cmd", "error");
		Problem.write(packet, sent);

		Problem read = Problem.read(XmlParser.parse(packet.toString()), false);

		assertEquals(2017, read.code);
		assertEquals(sent.getErrorCode(), read.getErrorCode());
		assertEquals("no such stream", read.debug);
		assertEquals(sent.toString(), read.toString());
		assertTrue(read.hasItem("notfound") && read.hasItem("localerr"));
		assertEquals("a,b", ((ProblemItem) read.items.get(1)).args[1]);
		assertEquals(2, read.messages.size());
	}

	@Test
	public void packetWithoutProblem() throws Exception {
		XmlElement packet = XmlParser.parse("<e id=\"p1\" cmd=\"isopen\"/>");
		assertNull(Problem.read(packet, false));
		assertTrue(Problem.read(packet, true).hasItem("retry"));
		// A problem element that does not decode becomes a protocol error.
		Problem bad = Problem.read(XmlParser.parse("<e><problem><pitem/></problem></e>"), false);
		assertTrue(bad.hasItem("protoerr"));
		assertNull(Problem.read(XmlParser.parse("<e><other/></e>"), false));
	}
}
