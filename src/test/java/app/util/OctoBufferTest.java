package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The framing of the stream protocol: each XML document is followed by a NUL byte.
 */
public class OctoBufferTest {
	private static final String PACKET = "<e id=\"c1\" cmd=\"open\" type=\"pull\"/>";
	private static final String NON_ASCII = "<e msg=\"Hyvää päivää, Åke €\"/>";

	@Test
	public void framesAreReadBackInOrder() throws Exception {
		OctoBuffer buffer = new OctoBuffer(4);
		assertEquals(PACKET.length() + 1, buffer.writeString(PACKET));
		buffer.writeString(NON_ASCII);
		buffer.writeString("");

		assertEquals(PACKET, buffer.readString());
		assertEquals(NON_ASCII, buffer.readString());
		assertEquals("", buffer.readString());
		assertEquals(0, buffer.available());
	}

	@Test
	public void nonAsciiTextIsSentAsUtf8() {
		OctoBuffer buffer = new OctoBuffer();
		buffer.writeString(NON_ASCII);

		byte[] utf8 = NON_ASCII.getBytes(StandardCharsets.UTF_8);
		byte[] expected = new byte[utf8.length + 1];
		System.arraycopy(utf8, 0, expected, 0, utf8.length);
		assertArrayEquals(expected, buffer.readAll());
	}

	@Test
	public void packetSplitAcrossReadsIsReadOnceComplete() throws Exception {
		byte[] wire = (NON_ASCII + "\0" + PACKET + "\0").getBytes(StandardCharsets.UTF_8);
		// The first read ends inside the two bytes of 'ä'.
		int split = NON_ASCII.indexOf('ä') + 1;
		// A small buffer that has been used already, so the frame wraps past the array end.
		OctoBuffer buffer = new OctoBuffer(8);
		buffer.writeString("abcde");
		assertEquals("abcde", buffer.readString());

		buffer.readRange(wire, 0, split);
		try {
			buffer.readString();
			fail("a frame without its NUL is not complete");
		} catch (EndOfBufferException e) {
			assertEquals(split, buffer.available());
		}
		buffer.readRange(wire, split, wire.length - split);

		assertEquals(NON_ASCII, buffer.readString());
		assertEquals(PACKET, buffer.readString());
	}
}
