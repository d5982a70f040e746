/*
 * Turns a 13-character base32 string into a long, with the first character as the lowest five
 * bits.
 */
package app.util;

import app.net.ImmediateShutdown;

/**
 * Parses 13-character base32 strings whose first character
 * is the least significant digit.
 */
public final class Base32Codec extends ImmediateShutdown
{
	public static long parseBase32(String s) throws DecodeException
	{
		if(s.length() != 13)
		{
			throw new DecodeException("base32-encoded long must be exactly 13 characters");
		}

		long l = 0;

		// Going from the last character down puts that character highest: "0000000000001" yields
		// 1L << 60.
		for(int i = 12; i >= 0; --i)
		{
			int curDigitVal = Character.digit(s.charAt(i), 32);

			if(curDigitVal < 0)
			{
				throw new DecodeException("'" + s.charAt(i) + "' is not a base32 digit");
			}

			l = (l << 5) + curDigitVal;
		}

		return l;
	}

	protected Base32Codec()
	{
		super(null);
	}
}
