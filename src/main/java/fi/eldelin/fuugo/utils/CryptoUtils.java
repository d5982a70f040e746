/*
 * Hashes a string with SHA-1 and returns the digest as lowercase hexadecimal: forty characters for
 * the twenty-byte digest.
 */
package fi.eldelin.fuugo.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CryptoUtils {

	public static String sha1Hex(String input)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		MessageDigest m = MessageDigest.getInstance("SHA-1");
		// Each character is encoded as one ISO-8859-1 byte, so the byte count equals
		// input.length(). Characters outside that set become a single replacement byte.
		m.update(input.getBytes("iso-8859-1"), 0, input.length());
		byte[] sha1hash = m.digest();
		StringBuffer buf = new StringBuffer();
		// each byte becomes two lowercase hex digits, high nibble first
		for (int i = 0; i < sha1hash.length; i++) {
			// The unsigned shift and the mask keep negative bytes in 0..15. For example, byte 0xA7
			// gives high nibble 10, which is appended as 'a', and then low nibble 7, appended as
			// '7'.
			int halfbyte = (sha1hash[i] >>> 4) & 0x0F;
			int two_halfs = 0;
			do {
				if ((0 <= halfbyte) && (halfbyte <= 9))
					buf.append((char) ('0' + halfbyte));
				else
					buf.append((char) ('a' + (halfbyte - 10)));
				halfbyte = sha1hash[i] & 0x0F;
			} while ((two_halfs++ < 1));
		}

		return buf.toString();
	}
}
