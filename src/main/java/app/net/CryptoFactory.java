/*
 * Holds a single CryptoParamsFactory and builds hashers from it by short code. newRandom hands out
 * Random objects seeded from a lazily created shared generator, guarded by one named lock.
 */
package app.net;

import app.platform.Sleeper;
import app.util.DecodeException;
import app.util.EndOfBufferException;
import app.util.Hasher;
import app.util.Hashing;
import java.util.Random;

public abstract class CryptoFactory {
	private static final CryptoFactory instance = new CryptoParamsFactory();
	private static final Waiter lockName = Waiter.forObject("OctokeyRandom");

	private static Random sharedRandom;


	/**
	 * Returns a new Random seeded from the shared random instance.
	 */
	public static Random newRandom() {
		synchronized (lockName) {
			// The shared generator is seeded once from a hash of a random long, wall-clock time
			// and elapsed time; each caller then gets a fresh Random seeded by its next value.
			if (sharedRandom == null) {
				final Hasher hash = new Hasher();
				hash.absorbLong(Hashing.RANDOM.nextLong());
				hash.absorbLong(System.currentTimeMillis());
				hash.absorbLong(Sleeper.current().elapsedMillis());
				Sleeper.current();
				hash.absorbLong(-1L);
				Sleeper.current();
				hash.absorbLong(-1L);
				sharedRandom = new Random(hash.hashLong());
			}
			return new Random(sharedRandom.nextLong());
		}
	}


	public static CryptoFactory getInstance() {
		return instance;
	}


	public static ReusableHasher createCipher() {
		try {
			return (ReusableHasher)instance.createParams((short)12294);
		}
		catch (final DecodeException e) {
			// The checked decode failure is rethrown unchecked, so callers need not declare it.
			throw new RuntimeException(e);
		}
	}


	public static ReusableHasher createSigner() {
		try {
			return (ReusableHasher)instance.createParams((short)276);
		}
		catch (final DecodeException e) {
			throw new RuntimeException(e);
		}
	}


	protected abstract ReusableHasher2 createParams(final short code)
			throws EndOfBufferException;
}
