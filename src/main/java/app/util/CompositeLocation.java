/*
 * Chains two source positions: the name joins both with an arrow, and the file is the second
 * position's file, or the first's when that is null.
 */
package app.util;

import java.io.File;

public final class CompositeLocation extends SourcePosition
{
	public CompositeLocation(SourcePosition first, SourcePosition second)
	{
		this.first = first;
		this.second = second;
	}

	@Override public String getName()
	{
		return this.first.getName() + " -> " + this.second.getName();
	}

	@Override public File file()
	{
		File tmpFile = second.file();
		return (tmpFile == null)? (first.file()) : (tmpFile);
	}

	public final SourcePosition first, second;
}
