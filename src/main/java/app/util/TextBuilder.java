package app.util;

import java.util.NoSuchElementException;

/**
 * Growable character buffer.
 */
public final class TextBuilder extends Appender implements Appender2
{

	/**
	 * Constructs an empty builder.
	 */
	public TextBuilder()
	{
		// Sixteen chars of initial room; the buffer grows on demand.
		this(16);
	}

	/**
	 * Construct with a copy of the specified string as contents.
	 *
	 * @param string the initial contents.
	 */
	public TextBuilder(String string)
	{
		// A null string becomes the text "(null)" rather than failing.
		if(string == null) {
			string = "(null)";
		}

		// The buffer is sized exactly to the string, so the next append has to grow it.
		buffer = new char[string.length()];
		appendString(string);
	}

	/**
	 * Constructs an empty builder with the specified capacity.
	 *
	 * @param capacity the initial capacity.
	 */
	public TextBuilder(int capacity)
	{
		buffer = new char[capacity];
		length = 0;
	}

	/** 
	 * Adds the specified string to the end.
	 * @param s the string to add.
	 * @return this object.
	 */
	@Override public Appender appendText(String s)
	{
		return appendLiteral(s);
	}

	@Override public Appender appendRange(String s, int start, int end)
	{
		// An inverted range appends nothing. An end past the string is clamped to its length;
		// start is not checked.
		if(start <= end)
		{
			if(s.length() < end) {
				end = s.length();
			}

			int substringLength = (end - start);
			ensureCapacity(substringLength);
			s.getChars(start, end, buffer, this.length);
			this.length += substringLength;
		}

		return this;
	}

	@Override public Appender appendTo(Appender appender)
	{
		// Only the used prefix is passed on, never the spare capacity.
		appender.appendChars(buffer, 0, length);
		return appender;
	}

	public Appender appendBuilder(TextBuilder text)
	{
		// A null builder appends the text "(null)", like the string constructor.
		if(text == null) {
			return this.appendString("(null)");
		}

		if(buffer.length < length + text.length) {
			ensureCapacity(text.length);
		}

		System.arraycopy(text.buffer, 0, buffer, length, text.length);
		length += text.length;
		return this;
	}

	@Override public Appender appendChars(char[] chars, int offset, int count)
	{
		if(buffer.length < length + count) {
			ensureCapacity(count);
		}

		System.arraycopy(chars, offset, buffer, length, count);
		length += count;
		return this;
	}

	private TextBuilder appendLiteral(String literal)
	{
		int charsLength = literal.length();

		ensureCapacity(charsLength);
		literal.getChars(0, charsLength, buffer, length);
		length += charsLength;

		return this;
	}

	public TextBuilder appendChar2(char c)
	{
		if(buffer.length < length + 1) {
			ensureCapacity(1);
		}

		buffer[length++] = c;
		return this;
	}

	@Override public Appender appendChar(char c)
	{
		return this.appendChar2(c);
	}

	public TextBuilder appendCodePoint2(int codePoint)
	{
		// Code points below 0x10000 fit one char. Above that they are split, e.g. 0x1F600 becomes
		// 0xD83D followed by 0xDE00.
		if (codePoint < 0x10000)
		{
			return appendChar2((char) codePoint);
		}
		else
		{
			// split into a surrogate pair
			codePoint -= 0x10000;
			appendChar2((char) (0xd800 + (codePoint >> 10)));
			return appendChar2((char) ((codePoint & 0x03ff) + (char) 0xdc00));
		}
	}

	@Override public Appender appendCodePoint(int codePoint)
	{
		return appendCodePoint2(codePoint);
	}

	@Override public Appender appendRepeated(char c, int count)
	{
		// A count of zero or less writes nothing.
		ensureCapacity(count);
		for(int i = 0; i < count; ++i) {
			buffer[length++] = c;
		}
		return this;
	}

	@Override public final Appender appendLong(long value)
	{
		// Values that fit an int take the shorter int path.
		if(value == (int)value)
		{
			return appendInt2((int) value);
		}

		// Room for a sign and 19 digits, the longest long.
		ensureCapacity(20);
		boolean nonZero = false;

		if(value < 0)
		{
			// Negating Long.MIN_VALUE overflows, so its text is written directly.
			if(value == Long.MIN_VALUE) {
				return appendLiteral("-9223372036854775808");
			}

			value = -value;
			buffer[length++] = '-';
		}

		if(value == Long.MAX_VALUE)
		{
			return appendString("9223372036854775807");
		}

		// Digits go out in groups: the part at or above 10^10, then two five-digit groups below
		// it.
		final long BIG_FACTOR = 10000000000L;

		if(value >= BIG_FACTOR)
		{
			int result = (int) (value / BIG_FACTOR);

			// result is at most 922337203. Above five digits it is split again, so each
			// writeDigits call gets less than 100000.
			if(result < 100000)
			{
				writeDigits(false, result);
			}
			else
			{
				int factor = result / 100000;
				writeDigits(false, factor);
				writeDigits(true, result - (factor * 100000));
			}

			value -= (result * BIG_FACTOR);
			nonZero = true;
		}

		int num = (int) (value / 100000);
		// Inner groups are zero-padded only when a higher group was already written. Example:
		// 12345678901234 writes "1234", then "56789", then "01234".
		writeDigits(nonZero, num);
		// value can still exceed the int range here. The int cast and num * 100000 wrap the same
		// way, so their difference is still the low five digits.
		writeDigits(true, ((int)value - (num * 100000)));

		return this;
	}

	public TextBuilder appendInt2(int value)
	{
		// Room for a sign and ten digits.
		ensureCapacity(11);

		if(value < 0)
		{
			// Negating Integer.MIN_VALUE overflows, so its text is written directly.
			if(value == Integer.MIN_VALUE) {
				return appendLiteral("-2147483648");
			}

			value = -value;
			buffer[length++] = '-';
		}

		if(value == Integer.MAX_VALUE) {
			return appendLiteral("2147483647");
		}

		// Example: 1234567 is written as "12" followed by the padded group "34567".
		if(value < 100000)
		{
			writeDigits(false, value);
		}
		else
		{
			int num = (value / 100000);
			writeDigits(false, num);
			writeDigits(true, (value - (num * 100000)));
		}

		return this;
	}

	@Override public Appender appendInt(int value)
	{
		return this.appendInt2(value);
	}

	/**
	 * Returns this object as an ordinary string. The returned string
	 * is separate from the one backing this object, which means changes
	 * to this object after calling this method will not be reflected in the
	 * returned string.
	 *
	 * @return the ordinary string.
	 */
	@Override public String toString()
	{
		return new String(buffer, 0, length);
	}

	/**
	 * Returns the length of this object.
	 *
	 * @return the length of this object.
	 */
	public int size()
	{
		return this.length;
	}

	/**
	 * Resets the length to zero.
	 */
	public void clear()
	{
		if(this.length >= 0)
		{
			this.length = 0;
		}
		else
		{
			ensureCapacity(0 - this.length);
			while(this.length < 0) {
				this.buffer[this.length++] = 0;
			}
		}
	}

	/**
	 * Remove the specified number of characters from the tail of this string.
	 *
	 * @param numberOfChars the length of the string to remove.
	 * @return this object.
	 */
	public TextBuilder removeTail(int numberOfChars)
	{
		if(numberOfChars < 0) {
			throw new IllegalArgumentException();
		}

		// Removing more than the length empties the builder instead of failing.
		if(numberOfChars >= this.length) {
			this.length = 0;
		}
		else {
			this.length = this.length - numberOfChars;
		}

		return this;
	}

	/**
	 * Inserts the specified string at the start of this object.
	 *
	 * @param mstr the string to insert.
	 * @return this object.
	 */
	public TextBuilder prependText(TextBuilder mstr)
	{
		int destStart = 0;
		int count = mstr.length;

		if(count != 0)
		{
			// Capacity must grow before the shift, which writes past the current length.
			ensureCapacity(count);

			int sourceStart2 = 0 + destStart;
			int destStart2 = count + destStart;
			int count2 = this.length - sourceStart2;

			// System.arraycopy copies overlapping ranges as if through a temporary, so shifting
			// right within one buffer is correct.
			System.arraycopy(buffer, sourceStart2, buffer, destStart2, count2);

			System.arraycopy(mstr.buffer, 0, buffer, destStart, count);
			this.length += count;
		}

		return this;
	}

	/**
	 * Test if this string is empty.
	 *
	 * @return true if the length of this string is zero.
	 */
	public boolean isEmpty()
	{
		return this.length == 0;
	}

	/**
	 * Returns the last character of this object.
	 *
	 * @return the last character.
	 */
	public char lastChar()
	{
		if(length == 0) 
		{
			throw new NoSuchElementException();
		}

		return buffer[length - 1];
	}

	/**
	 * Replaces the character at the specified position with a closing brace.
	 *
	 * @param index the character index.
	 */
	public void markClosing(int index)
	{
		if(index >= length) 
		{
			throw new IndexOutOfBoundsException();
		}

		buffer[index] = '}';
	}

	/**
	 * Trims whitespace at both ends, since no prefix is protected.
	 */
	public TextBuilder trimLeading()
	{
		return this.trimTrailing(0);
	}

	/**
	 * Trims whitespace from the end and from just after the first atLeast characters, which are
	 * never touched. Any char at or below ' ' counts as whitespace.
	 */
	public TextBuilder trimTrailing(int atLeast)
	{
		int index;
		for(index = this.length; index > atLeast; --index)
		{
			char tmp = buffer[index - 1];
			if(tmp > ' ') {
				break;
			}
		}

		this.length = index;

		if(this.length > atLeast)
		{
			for(index = atLeast; index < this.length; ++index)
			{
				char tmp = buffer[index];
				if(tmp > ' ') {
					break;
				}
			}

			if(index > atLeast)
			{
				// Moves the rest left over the skipped whitespace.
				System.arraycopy(buffer, index, buffer, atLeast, this.length - index);
				this.length -= (index - atLeast);
			}
		}

		return this;
	}

	/**
	 * Indent this object by inserting the specified indentation
	 * prefix after each newline.
	 * 
	 * @param indent the prefix to insert
	 * @return This object.
	 */
	public TextBuilder insertIndented(TextBuilder indent)
	{
		int indentSize = indent.length;

		if(indentSize != 0)
		{
			int numLines = 0;
			for(int i = 0; i < length; ++i)
			{
				char c = buffer[i];
				if(c == '\n')
				{
					numLines++;
				}
			}

			if(numLines != 0)
			{
				int additionalSize = (indentSize * numLines);
				ensureCapacity(additionalSize);

				// Walking backwards lets the text expand in place, because the write position
				// never falls behind the read position. Example: "a\nb" with indent "  " becomes
				// "a\n  b", length 3 to 5.
				int sourceStart = this.length - 1;
				int destStart = (this.length + additionalSize) - 1;
				for(int i = sourceStart; i >= 0; --i)
				{
					char c = buffer[i];
					if(c == '\n')
					{
						int sourceStart2 = destStart - indentSize;
						for(int j = 0; j < indentSize; ++j) {
							buffer[(sourceStart2 + j) + 1] = indent.buffer[j];
						}
						buffer[sourceStart2] = '\n';
						destStart = sourceStart2 - 1;
					}
					else
					{
						buffer[destStart--] = c;
					}
				}

				this.length += additionalSize;
			}
		}

		return this;
	}

	/**
	 * Ensure the buffer has at least the specified capacity so that
	 * it can grow by the specified size without further overhead.
	 *
	 * @param additionalSize the size that the string is to grow.
	 */
	@Override protected void ensureCapacity(int additionalSize)
	{
		if(buffer.length < length + additionalSize)
		{
			// Grows by half, or to the exact need plus one if that is larger.
			char[] newBuffer = new char[Math.max(buffer.length * 3 / 2, length + additionalSize + 1)];
			System.arraycopy(buffer, 0, newBuffer, 0, this.length);
			buffer = newBuffer;
		}
	}

	/**
	 * Writes num, which must be below 100000, at the end. With pad set, or when num has five
	 * digits, it fills exactly five places with leading zeros; otherwise it writes only its own
	 * digits. The caller must have ensured room for five chars.
	 */
	private void writeDigits(boolean pad, int num)
	{
		int pos = 5 + this.length;

		if(pad || num >= 10000)
		{
		}
		else if(num < 100)
		{
			pos -= ((num < 10)? 4 : 3);
		}
		else
		{
			pos -= ((num < 1000)? 2 : 1);
		}

		int buffer_pos = pos;

		// num / 10 computed by multiplication and shift
		while(num >= 10)
		{
			// Equals num / 10 for every num below 100000. The unsigned shift keeps the product, up
			// to about 2.6 billion, from reading as negative. Example: 12345 gives 6172 * 52429
			// >>> 18 = 1234.
			int quotientFnum = (num >>> 1) * 52429 >>> 18;
			this.buffer[--buffer_pos] = (char) (0x30 + (num - quotientFnum * 10));
			num = quotientFnum;
		}

		this.buffer[--buffer_pos] = (char) (0x30 + num);

		// Leading places left over when padding become zeros.
		while(buffer_pos > this.length) {
			this.buffer[--buffer_pos] = (char) 0x30;
		}

		this.length = pos;
	}

	/**
	 * Length of this string.
	 */
	private int length;

	/**
	 * Buffer backing this string. Will always be non-null.
	 */
	private char[] buffer;
}
