/*
 * Maps a short code to a hasher, signer, verifier or key object. Codes 276 and 12294 build plain
 * hasher objects, other codes wrap key material as unsigned big integers, and an unlisted code
 * yields null.
 */
package app.net;

import app.util.ByteReader;
import app.util.EndOfBufferException;
import app.util.OctoBuffer;
import java.math.BigInteger;
import java.security.interfaces.DSAParams;

public final class CryptoParamsFactory extends CryptoFactory {
	@Override
	protected final ReusableHasher2 createParams(final short code)
																		  throws EndOfBufferException
	{
		ReusableHasher2 ret = null;
		// 276 and 12294 are the codes createSigner and createCipher pass; any code not listed
		// falls to default and returns null.
		switch (code) {
		case -31467:
			ret = createDsaPrivate(((OctoBuffer)null).readBlock(20), DsaGroups.groupTwo);
			break;
		case -31448:
			ret = createDsaPublic(((OctoBuffer)null).readBlock(64), DsaGroups.groupTwo);
			break;
		case -30699:
			ret = createDsaPrivate(((OctoBuffer)null).readBlock(20), DsaGroups.groupOne);
			break;
		case -30680:
			ret = createDsaPublic(((OctoBuffer)null).readBlock(128), DsaGroups.groupOne);
			break;
		case -30142: {
			final RsaKey params = readParams(null);
			ret = new ModularStream(new Sha1Hasher(), params);
			break;
		}
		case -30079: {
			final BigInteger p = new BigInteger(1, ((OctoBuffer)null).readBlock(256));
			final BigInteger id = new BigInteger(1, ((OctoBuffer)null).readBlock(4));
			final BigIntPair p2 = new BigIntPair(p, id);
			ret = new NonWritableStream(new Sha1Hasher(), p2);
			break;
		}
		case -16080: {
			final RsaKey params = readParams(null);
			ret = new RsaPreMasterSecret(params);
			break;
		}
		case 276:
			ret = new Sha1Hasher();
			break;
		case 12294:
			ret = new SecureHasher();
			break;
		default:
			break;
		}
		return ret;
	}


	private static RsaKey readParams(final OctoBuffer q) throws EndOfBufferException {
		// Each block becomes an unsigned magnitude, so a leading 0xFF byte still gives a positive
		// value. The order is one 256-byte block, one 4-byte block, then six more 256-byte blocks.
		final BigInteger p = new BigInteger(1, q.readBlock(256));
		final BigInteger id = new BigInteger(1, q.readBlock(4));
		final BigInteger q2 = new BigInteger(1, q.readBlock(256));
		final BigInteger h = new BigInteger(1, q.readBlock(256));
		final BigInteger y = new BigInteger(1, q.readBlock(256));
		final BigInteger x = new BigInteger(1, q.readBlock(256));
		final BigInteger seed = new BigInteger(1, q.readBlock(256));
		final BigInteger counter = new BigInteger(1, q.readBlock(256));
		return new RsaKey(p, id, q2, h, y, x, seed, counter);
	}


	/**
	 * Calls skip(0) once for each byte by which length exceeds the value's byte count, then passes
	 * the last length bytes to readRange. For example, 3 bytes with length 5 gives two skip calls
	 * and offset 0, while 33 bytes with length 32 gives offset 1, dropping the leading sign byte.
	 */
	static void writeInteger(final ByteReader base, int length,
			final BigInteger val) {
		final byte[] bytes = val.toByteArray();
		for (; length > bytes.length; --length)
			base.skip(0);
		base.readRange(bytes, bytes.length - length, length);
	}


	private static ReusableHasher2 createDsaPublic(final byte[] key,
			final DSAParams params) {
		// The key bytes become an unsigned public value paired with the given group parameters.
		return new DsaVerifier(params, new BigInteger(1, key));
	}


	private static ReusableHasher2 createDsaPrivate(final byte[] key,
			final DSAParams params) {
		return new DsaSigner(params, new BigInteger(1, key));
	}
}
