package app.net;

import java.math.BigInteger;

/**
 * An RSA private key: modulus, public and private exponent, primes and the CRT values.
 */
public final class RsaKey {
	final BigInteger modulus, publicExponent, privateExponent, p, q, dp, dq, qinv;

	public RsaKey(final BigInteger modulus, final BigInteger publicExponent, final BigInteger privateExponent,
			final BigInteger p, final BigInteger q, final BigInteger dp, final BigInteger dq, final BigInteger qinv) {
		this.modulus = modulus;
		this.publicExponent = publicExponent;
		this.privateExponent = privateExponent;
		this.p = p;
		this.q = q;
		this.dp = dp;
		this.dq = dq;
		this.qinv = qinv;
	}

	public final BigInteger getModulus() {
		return modulus;
	}
}
