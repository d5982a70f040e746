package app.net;

import app.util.DecodeException;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Text and byte forms of IPv4 and IPv6 addresses. Only address literals are parsed; no name is
 * looked up.
 */
final class AddressCodec {
	private AddressCodec() {
	}

	static String toText(final byte[] adr) {
		if (adr.length == 4)
			return (adr[0] & 0xff) + "." + (adr[1] & 0xff) + "." + (adr[2] & 0xff) + "." + (adr[3] & 0xff);
		try {
			return InetAddress.getByAddress(adr).getHostAddress();
		}
		catch (UnknownHostException e) {
			throw new IllegalArgumentException(e);
		}
	}

	static int hashBytes(final byte[] adr) {
		int hash = adr.length;
		for (int i = 0; i < adr.length; i++)
			hash = hash * 31 + adr[i];
		return hash;
	}

	/**
	 * The four bytes of an IPv4 address given as an int, high byte first.
	 */
	static byte[] toBytes(final int adr) {
		return new byte[] {(byte) (adr >>> 24), (byte) (adr >>> 16), (byte) (adr >>> 8), (byte) adr};
	}

	static byte[] parseAddress(String text) throws DecodeException {
		if (text.startsWith("[") && text.endsWith("]"))
			text = text.substring(1, text.length() - 1);
		if (text.indexOf(':') < 0) {
			final String[] parts = text.split("\\.", -1);
			if (parts.length == 4) {
				final byte[] ret = new byte[4];
				try {
					for (int i = 0; i < 4; i++) {
						final int v = Integer.parseInt(parts[i]);
						if (v < 0 || v > 255 || parts[i].startsWith("+"))
							throw new NumberFormatException();
						ret[i] = (byte) v;
					}
					return ret;
				}
				catch (NumberFormatException e) {
					// falls through to the error below
				}
			}
		}
		else {
			try {
				return InetAddress.getByName(text).getAddress();
			}
			catch (UnknownHostException e) {
				// falls through to the error below
			}
		}
		throw new DecodeException("Not an IP address: " + text);
	}
}
