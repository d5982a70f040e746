/*
 * Wraps a signer hash from CryptoFactory together with DSA parameters and an order value. Reads,
 * skips and resets go to the wrapped hasher, while updateInto always throws.
 */
package app.net;

import app.util.ByteReader;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;

public final class DsaVerifier extends ReusableHasher2 {
    private final ReusableHasher2 delegate;
    private final DSAParams params;
    private final BigInteger order;

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final void updateInto(ByteReader target) {
        throw new FatalException();
    }

    @Override
    public final int skip(int count) {
        return this.delegate.skip(count);
    }

    private DsaVerifier(ReusableHasher2 delegate, DSAParams params, BigInteger order) {
        this.delegate = delegate;
        this.params = params;
        this.order = order;
        // Requires q's bit size to equal the digest size in bits, for example a 160-bit q with a
        // 20-byte digest.
        if (params.getQ().bitLength() != this.delegate.getLength() * 8)
            Check.require(false, "examplevendor.crypto.java.DSAverifier.java(DSAverifier.java:23)");

    }

    @Override
    public final int readRange(byte[] data, int offset, int length) {
        return this.delegate.readRange(data, offset, length);
    }

    public DsaVerifier(DSAParams params, BigInteger order) {
        this(CryptoFactory.createSigner(), params, order);
    }

    @Override
    public final int getLength() {
        // Reports twice the digest length, so a 20-byte digest gives 40.
        return this.delegate.getLength() * 2;
    }

}
