/*
 * Wraps a 4- or 16-byte IP address with its text form and hash, both computed once in the private
 * constructor that every other constructor calls. Only the public byte-array constructor copies
 * its input, and all-zero inputs share one static zero array. equals compares the stored hash,
 * then the bytes, and the InetAddress is built on first use and cached.
 */
package app.net;

import app.util.ArrayUtils;
import app.util.DecodeException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Holds an IPv4 or IPv6 address as bytes.
 */
public final class OctoIp {
	public static final OctoIp LOOPBACK_V4, LOOPBACK_V6, ANY_ADDRESS;

	/**
	 * Shared by every all-zero address, so these arrays must never be written.
	 */
	private static final byte[] ZERO_V4 = new byte[4];
	private static final byte[] ZERO_V6 = new byte[16];


	/**
	 * Cached by toInetAddress, or set directly by the InetAddress constructor.
	 */
	protected InetAddress inetAddress;
	protected final byte[] bytes;
	protected final String text;
	protected final int hash;


	/**
	 * @return Returns the address text, IPv6 addresses in square brackets.
	 */
	public final String getText() {
		return bytes.length == 4 ? text : '[' + text + ']';
	}


	@Override
	public final String toString() {
		return text;
	}


	@Override
	public final int hashCode() {
		return hash;
	}


	@Override
	public final boolean equals(final Object obj) {
		if (obj instanceof OctoIp) {
			final OctoIp other = (OctoIp)obj;
			// The hash is compared first as a cheap filter before the byte comparison.
			return hash == other.hash && ArrayUtils.bytesEqual(bytes, other.bytes);
		}
		return false;
	}


	/**
	 * @return Returns true iff the addresses are the same in byte forms.
	 */
	public final boolean sameAs(final OctoIp address) {
		return address != null && hash == address.hash
				&& ArrayUtils.bytesEqual(bytes, address.bytes);
	}


	public final boolean isLoopback() {
		boolean ret = false;
		if (bytes.length == 4)
			ret = bytes[0] == 127;  //127.0.0.1, 127.2.3.4, ...
		else
			ret = ArrayUtils.bytesEqual(bytes, LOOPBACK_V6.bytes);
		return ret;
	}


	/**
	 * @return Returns the Internet address.
	 */
	public final InetAddress toInetAddress() {
		if (inetAddress == null) {
			try {
				inetAddress = InetAddress.getByAddress(bytes);
			}
			catch (UnknownHostException e) {
				throw new RuntimeException(e);
			}
		}
		return inetAddress;
	}


	public OctoIp(final byte[] adr) {
		this(adr, true);
	}


	private OctoIp(final byte[] adr, final boolean cl) {
		if (adr.length != 4 && adr.length != 16)
			Check.fail("Not an 4/16 byte OctoIP, but " + adr.length);

		if (isAllZero(adr))
			bytes = adr.length == 4 ? ZERO_V4 : ZERO_V6;
		else
			bytes = cl ? adr.clone() : adr;

		// Text and hash come from the caller's array, which holds the same bytes as the stored
		// one.
		this.text = AddressCodec.toText(adr);
		this.hash = AddressCodec.hashBytes(adr);
	}


	private static boolean isAllZero(final byte[] adr) {
		// Returns false at the first non-zero byte and true only if all bytes are zero.
		boolean ret = false;
		for (int i = 0; i < adr.length; i++) {
			if (adr[i] != 0)
				return ret;
		}
		ret = true;
		return ret;
	}


	public OctoIp(final int adr) {
		this(AddressCodec.toBytes(adr), false);
	}


	public OctoIp(final InetAddress adr) {
		this(adr.getAddress(), false);
		this.inetAddress = adr;
	}


	/**
	 * Create an OctoIp from its text form.
	 */
	public OctoIp(final String adr) throws DecodeException {
		this(AddressCodec.parseAddress(adr), false);
	}


	private OctoIp() {
		this(new byte[] {
			127, 0, 0, 1
		}, false);
	}


	static {
		LOOPBACK_V4 = new OctoIp();
		LOOPBACK_V6 = new OctoIp(new byte[] {
			0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 1
		}, false);
		// All zero, so it shares ZERO_V4 rather than a copy.
		ANY_ADDRESS = new OctoIp(ZERO_V4);
	}
}
