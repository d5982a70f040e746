package app.net;

import app.util.ByteReader;
import app.util.OctoBuffer;

/**
 * A hash or key transform that takes its input in bytes (readRange, skip, readBytes2) and writes
 * its result into a ByteReader (updateInto); reset starts it over.
 */
public abstract class ReusableHasher2 {
	/**
	 * Length of the result in bytes.
	 */
	public abstract int getLength();

	public abstract int readRange(byte[] data, int offset, int length);

	/**
	 * Takes one byte, the low eight bits of the argument.
	 */
	public abstract int skip(int b);

	public abstract void reset();

	public abstract void updateInto(ByteReader target);

	public int readBytes2(final byte[] data) {
		return readRange(data, 0, data.length);
	}

	/**
	 * The result as an array.
	 */
	public final byte[] digest() {
		final OctoBuffer out = new OctoBuffer(getLength());
		updateInto(out);
		return out.readAll();
	}
}
