package app.net;

/**
 * Common base of the MD5-style digests: collects little-endian words into 16-word blocks, pads the last block and
 * writes the four state words out as a 16 byte result.
 */
public abstract class DigestBase extends ReusableHasher {

	final int[] block = new int[16];

	@Override
	public final int readRange(byte[] data, int offset, int length) {

		final int end = offset + length;

		// Drain single bytes until the pending word is complete, so the fast loop below always
		// starts on a word boundary.
		while (pending != 0) {
			if (offset >= end)
				return length;
			skip(data[offset]);
			offset++;
		}

		// Bytes are packed little-endian: 0x01 0x02 0x03 0x04 gives 0x04030201. When exactly four
		// bytes remain they take the byte path below.
		while ((offset + 4) < end) {
			int item = (data[offset++]) & 255 | (data[offset++] & 255) << 8 | (data[offset++] & 255) << 16
					 | data[offset++] << 24;
			totalBytes += 4;
			processWord(item);
		}

		while (offset < end)
			skip(data[offset++]);

		return length;
	}

	@Override
	public final int skip(int item) {
		totalBytes++;
		pendingWord |= (item & 255) << (pending * 8);
		pending++;
		if (pending == 4) {
			processWord(pendingWord);
			pending = 0;
			pendingWord = 0;
		}
		return 1;
	}

	private int blockPos = 0;

	abstract void compress();

	int stateA, stateB, stateC, stateD;

	DigestBase() {
		super(16, 16);
		reset();
	}

	private void processWord(int data) {

		block[blockPos++] = data;

		if (blockPos == 16) {
			compress();
			blockPos = 0;
		}

	}

	protected final void reset3() {
		pendingWord = 0;
		pending = 0;
		blockPos = 0;
		totalBytes = 0;
	}

	@Override
	public final int finish(byte[] result, int offset) {

		// Taken before the padding byte is counted, so the length field holds only the content
		// length.
		final int nBits = totalBytes;

		// This is the padding byte
		skip(0b10000000);

		if (pending != 0) {
			processWord(pendingWord);
		}

		// Zero words fill up to word 14, leaving words 14 and 15 for the bit length.
		while (blockPos != 14) {
			processWord(0);
		}

		// we do not allow more that 2^32 byte of hash-content, so let's not to "full adder" stuff

		block[14] = nBits << 3;
		// Bit length split over two words. For 3 bytes, block[14] is 24 and block[15] is 0.
		block[15] = nBits >>> 29;

		compress();

		// How we copy out the result in the correct order

		writeWordLittleEndian(result, offset + 0, stateA);
		writeWordLittleEndian(result, offset + 4, stateB);
		writeWordLittleEndian(result, offset + 8, stateC);
		writeWordLittleEndian(result, offset + 12, stateD);

		// Clears the state so the same object can hash again.
		reset();

		return 16;
	}

	private static void writeWordLittleEndian(byte[] result, int offset, int item) {
		result[offset++] = (byte) (item >>> 0);
		result[offset++] = (byte) (item >>> 8);
		result[offset++] = (byte) (item >>> 16);
		result[offset++] = (byte) (item >>> 24);
	}

	private int pendingWord, totalBytes, pending = 0;
}
