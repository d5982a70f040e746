/*
 * Collects RSA-encrypted bytes through readRange. On updateInto it decrypts them with the key,
 * strips the PKCS#1 padding and writes a 48-byte secret to the target. A missing or wrongly sized
 * result is replaced by 48 random bytes, so the output always has the length that getLength
 * reports.
 */
package app.net;

import app.util.ByteReader;
import app.util.OctoBuffer;
import app.util.RandomBigIntegers;

import java.math.BigInteger;
import java.security.SignatureException;

public final class RsaPreMasterSecret extends ReusableHasher2 {
    private final OctoBuffer buffer = new OctoBuffer();
    private final RsaKey key;
    private final boolean flag;

    @Override
    public final void updateInto(ByteReader target) {
        // Reads the collected bytes as an unsigned big integer, applies the key's transform and
        // turns the result back into unsigned bytes.
        byte[] decrypted = RandomBigIntegers.toUnsignedBytes(KeyMath.transform(new BigInteger(1, this.buffer.takeArray()), this.key, this.flag));
        byte[] preMaster = null;
        // The random bytes are drawn on every call, before decoding, so the valid and invalid
        // outcomes follow the same steps up to the final choice.
        byte[] randomSecret = new byte[48];
        CryptoFactory.getInstance();
        CryptoFactory.newRandom().nextBytes(randomSecret);

        try {
            preMaster = KeyMath.unpadPkcs1(decrypted);
        } catch (SignatureException e) {
            preMaster = null;
        }

        // On bad padding or length, go on with a random secret
        if (preMaster == null || preMaster.length != 48) {
            preMaster = randomSecret;
        }

        target.readBytes2(preMaster);
    }

    @Override
    public final int getLength() {
        return 48;
    }

    private RsaPreMasterSecret(RsaKey key, byte unused) {
        this.key = key;
        this.flag = false;
    }

    @Override
    public final int readRange(byte[] data, int offset, int length) {
        return this.buffer.readRange(data, offset, length);
    }

    public RsaPreMasterSecret(RsaKey key) {
        this(key, (byte) 0);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int skip(int count) {
        return this.buffer.skip(count);
    }

}
