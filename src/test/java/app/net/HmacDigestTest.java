package app.net;

import static org.junit.Assert.assertArrayEquals;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import app.util.OctoBuffer;

/**
 * The keyed digest that player validation ("m1") sends: HMAC over the library's MD5.
 */
public class HmacDigestTest {
	private static byte[] hmac(byte[] key, byte[] message) throws Exception {
		HmacDigest digest = new HmacDigest(CryptoFactory.createCipher(), key.length, new OctoBuffer(key, (byte) 0));
		digest.readBytes2(message);
		return digest.digest();
	}

	@Test
	public void digestIsHmacMd5() throws Exception {
		byte[] message = "http://127.0.0.1/stream.m3u8?pid=1".getBytes("UTF-8");
		for (int keyLength : new int[] {5, 64, 100}) {
			byte[] key = new byte[keyLength];
			for (int i = 0; i < keyLength; i++)
				key[i] = (byte) (i * 7 + 1);
			Mac mac = Mac.getInstance("HmacMD5");
			mac.init(new SecretKeySpec(key, "HmacMD5"));
			byte[] expected = mac.doFinal(message);
			assertArrayEquals("key of " + keyLength, expected, hmac(key, message));
		}
	}
}
