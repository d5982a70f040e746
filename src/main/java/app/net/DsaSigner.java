package app.net;

import app.util.ByteReader;
import app.util.RandomBigIntegers;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;

/**
 * DSA signing with the private key x: hashes its input with SHA-1 and writes the signature as r
 * and s, each as long as the hash.
 */
public final class DsaSigner extends ReusableHasher2 {
    private final ReusableHasher2 delegate;
    private final DSAParams params;
    private final BigInteger x;

    public DsaSigner(DSAParams params, BigInteger x) {
        this.delegate = CryptoFactory.createSigner();
        this.params = params;
        this.x = x;
    }

    @Override
    public final void updateInto(ByteReader target) {
        final BigInteger q = this.params.getQ();
        final BigInteger h = new BigInteger(1, this.delegate.digest());
        BigInteger r, s;
        do {
            final BigInteger k = RandomBigIntegers.randomInRange(BigInteger.ONE, q.subtract(BigInteger.ONE), CryptoFactory.newRandom());
            r = this.params.getG().modPow(k, this.params.getP()).mod(q);
            s = k.modInverse(q).multiply(h.add(this.x.multiply(r))).mod(q);
        } while (r.signum() == 0 || s.signum() == 0);
        CryptoParamsFactory.writeInteger(target, this.delegate.getLength(), r);
        CryptoParamsFactory.writeInteger(target, this.delegate.getLength(), s);
    }

    @Override
    public final int getLength() {
        return this.delegate.getLength() * 2;
    }

    @Override
    public final int readRange(byte[] data, int offset, int length) {
        return this.delegate.readRange(data, offset, length);
    }

    @Override
    public final int skip(int b) {
        return this.delegate.skip(b);
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }
}
