/*
 * Holds two BigInteger values set at construction; only the second has a getter.
 */
package app.net;

import java.math.BigInteger;

public final class BigIntPair {
	private BigInteger second;
	private BigInteger first;
	public BigIntPair(final BigInteger first, final BigInteger second) {
		this.first = first;
		this.second = second;
	}
	public final BigInteger getSecond() {
		return second;
	}
}
