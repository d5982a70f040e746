/*
 * A SourcePosition whose name is just the wrapped string.
 */
package app.util;

public final class StringRef extends SourcePosition {
	public final String value;

	public StringRef(String value) {
		super();
		this.value = value;
	}
	
	public final String getName()
	{
		return value;
	}
}
