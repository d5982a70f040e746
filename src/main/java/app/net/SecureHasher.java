package app.net;

/**
 * The MD5 digest (RFC 1321) over DigestBase's little-endian blocks.
 */
public final class SecureHasher extends DigestBase {
	private static final int[] SHIFT = { 7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21 };
	private static final int[] SINE = new int[64];

	static {
		for (int i = 0; i < 64; i++)
			SINE[i] = (int) (long) Math.floor(Math.abs(Math.sin(i + 1)) * 4294967296.0);
	}

	@Override
	final void compress() {
		int a = stateA, b = stateB, c = stateC, d = stateD;
		for (int i = 0; i < 64; i++) {
			final int f, g;
			if (i < 16) {
				f = (b & c) | (~b & d);
				g = i;
			} else if (i < 32) {
				f = (d & b) | (~d & c);
				g = (5 * i + 1) & 15;
			} else if (i < 48) {
				f = b ^ c ^ d;
				g = (3 * i + 5) & 15;
			} else {
				f = c ^ (b | ~d);
				g = (7 * i) & 15;
			}
			final int t = d;
			d = c;
			c = b;
			b += Integer.rotateLeft(a + f + SINE[i] + block[g], SHIFT[(i >> 4) * 4 + (i & 3)]);
			a = t;
		}
		stateA += a;
		stateB += b;
		stateC += c;
		stateD += d;
	}

	@Override
	public final void reset() {
		reset3();
		stateA = 0x67452301;
		stateB = 0xefcdab89;
		stateC = 0x98badcfe;
		stateD = 0x10325476;
	}
}
