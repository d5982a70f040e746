/*
 * Helpers for random BigIntegers in a closed range, unsigned byte encoding, bit-to-byte rounding
 * and a random long from Hashing.RANDOM.
 */
package app.util;

import java.math.BigInteger;
import java.util.Random;

public final class RandomBigIntegers {
	private static final BigInteger ZERO = BigInteger.valueOf(0);

	public static BigInteger randomInRange(BigInteger min, BigInteger max, Random rnd) {
		// Equal bounds return min; min above max throws IllegalArgumentException.
		int cmp = min.compareTo(max);
		if (cmp >= 0) {
			if (cmp > 0) {
				throw new IllegalArgumentException("min > max");
			}
		} else if (min.bitLength() <= max.bitLength() / 2) {
			// When min is small next to max, draws of max's bit length are retried up to 1000
			// times until one lands in range.
			int tries = 1000;
			while (tries-- > 0) {
				BigInteger candidate = new BigInteger(max.bitLength(), rnd);
				if (candidate.compareTo(min) >= 0 && candidate.compareTo(max) <= 0) {
					return candidate;
				}
			} 
			// The fallback adds min to a value of one bit less than max-min, which keeps it within
			// the range.
			return new BigInteger(max.subtract(min).bitLength() - 1, rnd).add(min);
		} else {
			// Otherwise the range is shifted to start at zero, which always takes the sampling
			// branch.
			return randomInRange(ZERO, max.subtract(min), rnd).add(min);
		}
		return min;
	}

	public static byte[] toUnsignedBytes(BigInteger x) {
		byte[] buf = x.toByteArray();
		// Drops the leading sign byte; e.g. 255 gives {0, -1} and becomes {-1}, and zero gives an
		// empty array. Negative values keep their two's-complement bytes.
		if (buf[0] == 0) {
			byte[] buf2 = new byte[buf.length - 1];
			System.arraycopy(buf, 1, buf2, 0, buf2.length);
			return buf2;
		} else {
			return buf;
		}
	}

	public static int bytesFor(int bits) {
		// Rounds up; e.g. 9 bits need 2 bytes.
		return ((bits + (8 - 1)) / 8);
	}

	public static long nextLong() {
		return Hashing.RANDOM.nextLong();
	}
}
