package app.util;

public abstract class Lexer implements Described
{
	/**
	 * The first character is read at construction, so current is valid once the constructor
	 * returns. An AutoDetectDecoder is wrapped in a DelegatingDecoder first.
	 */
	protected Lexer(SourcePosition position, CharDecoder decoder) throws DecodeException
	{
		this.normalizeNewlines = true;
		this.source = position;

		if(decoder instanceof AutoDetectDecoder)
		{
			this.decoder = new DelegatingDecoder(this, (AutoDetectDecoder)decoder);
		}
		else
		{
			this.decoder = decoder;
		}

		this.advance();
	}

	@Override public final SourcePosition getKind() { return source; }

	@Override public final String getName()
	{
		// column is -1 only before the first advance.
		if(column < 0)
		{
			return "at start of " + source.getName();
		}
		else
		{
			TextBuilder result = new TextBuilder();

			if(current != '\0')
			{
				// 0xFFFE is the end-of-input marker in previousChar and current.
				if(previousChar == ((char)65534)) {
					result.appendString("<EOF>");
				}
				else {
					result.appendString(TextUtil.quoteChar(previousChar));
				}

				result.appendString(" at ");
			}

			result.appendString(source.getName());
			result.appendChar2(':').appendInt2(column);
			return result.toString();
		}
	}

	/**
	 * Advances the source buffer one character and
	 * returns the previous character.
	 *
	 * @return The previous character.
	 * @throws DecodeException If we failed to decode a character from the file.
	 */
	public final char advance() throws DecodeException
	{
		// Once input has ended, every further call returns the end marker.
		if(current == (char)0xFFFE)
		{
			// already reached EOF
			previousChar = current;
			return previousChar;
		}

		// A line ends after a lone CR or an LF, and the column restarts at 1 on the character
		// after it.
		if((previousChar == '\r' && current != '\n') || previousChar == '\n')
		{
			// we either have a singular carriage return in the input source or a newline
			if(this.source != null) {
				this.source = this.source.parent();
			}

			this.column = 1;
		}
		else
		{
			this.column++;
		}

		previousChar = current;
		current = 0;

		if(this.decoder.hasNext())
		{
			current = (char)0xFFFE;
		}
		else
		{
			try
			{
				char tmp = this.decoder.nextChar();

				if(this.normalizeNewlines)
				{
					char nextChar = tmp;

					// skip the line feed of a CR LF pair
					if((nextChar == '\n') && (lastRaw == '\r'))
					{
						// With normalization a CR LF pair reaches the caller as a single newline.
						// The CR becomes '\n' and the LF after it is dropped.
						nextChar = this.decoder.nextChar();
					}

					this.lastRaw = nextChar;

					// a carriage return is treated as a newline
					if(nextChar == '\r') {
						nextChar = '\n';
					}

					tmp = nextChar;
				}

				current = tmp;
			}
			catch(EndOfBufferException e)
			{
				// reached end of buffer
				current = (char)0xFFFE;
			}
			catch(DecodeException e)
			{
				// The same line and column bookkeeping runs before rethrowing, so the exception
				// context points at the failing character.
				if((previousChar == '\r' && current != '\n') || previousChar == '\n')
				{
					if(this.source != null) {
						this.source = this.source.parent();
					}

					this.column = 1;
				}
				else
				{
					this.column++;
				}

				e.withContext(this);
				throw e;
			}
		}

		return previousChar;
	}

	protected CharDecoder decoder;
	private char lastRaw;
	private int column = -1;
	private char previousChar = (char)0xfffe;
	protected char current;
	public SourcePosition source;
	private final boolean normalizeNewlines;
}
