/*
 * Base position that is its own kind and its own root; parent delegates to root, and file is null
 * unless a subclass overrides it.
 */
package app.util;

import java.io.File;

public abstract class SourcePosition implements Described
{
	@Override public final SourcePosition getKind() { return this; }

	public SourcePosition parent()
	{
		return this.root();
	}

	public SourcePosition root()
	{
		return this;
	}

	public File file()
	{
		return null;
	}

	@Override public final String toString()
	{
		return getName();
	}
}
