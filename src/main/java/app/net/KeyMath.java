package app.net;

import java.math.BigInteger;
import java.security.SignatureException;

/**
 * RSA with PKCS#1 v1.5 padding.
 */
final class KeyMath {
	private KeyMath() {
	}

	/**
	 * The key operation: with the public exponent when publicOp is set, else with the private one.
	 */
	static BigInteger transform(final BigInteger value, final RsaKey key, final boolean publicOp) {
		return value.modPow(publicOp ? key.publicExponent : key.privateExponent, key.modulus);
	}

	/**
	 * Signature padding (block type 1) of data to length bytes, without the leading 0 byte; null
	 * when data does not fit.
	 */
	static byte[] pad(final byte[] data, final int length) {
		if (data.length + 10 > length)
			return null;
		final byte[] block = new byte[length];
		block[0] = 1;
		for (int i = 1; i < length - data.length - 1; i++)
			block[i] = (byte) 0xff;
		System.arraycopy(data, 0, block, length - data.length, data.length);
		return block;
	}

	/**
	 * The data of an encryption block (type 2), given without its leading 0 byte.
	 */
	static byte[] unpadPkcs1(final byte[] block) throws SignatureException {
		if (block.length < 10 || block[0] != 2)
			throw new SignatureException("not a type 2 block");
		int i = 1;
		while (i < block.length && block[i] != 0)
			i++;
		if (i < 9 || i == block.length)
			throw new SignatureException("bad padding");
		final byte[] data = new byte[block.length - i - 1];
		System.arraycopy(block, i + 1, data, 0, data.length);
		return data;
	}
}
