/*
 * Holds a process-wide Random seeded from the Sleeper clock, together with a simple multiplicative
 * byte hash.
 */
package app.util;

import app.platform.Sleeper;
import java.util.Random;

public final class Hashing {
	public static final Random RANDOM = new Random(Sleeper.current().currentTimeMillis());

	/**
	 * Folds each signed byte in as q*17 + byte with int wraparound; e.g. q=0 over {1, 2} gives 19,
	 * and len 0 returns q.
	 */
	public static int hashRange(byte[] buf, int off, int len, int q) {
		int end = off + len;
		while (off < end) {
			int value = buf[off];
			q = q * 17 + value;
			++off;
		}
		return q;
	}

}
