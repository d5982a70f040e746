package app.util;

import java.io.File;

/**
 * Reference to a path; the file is never set.
 */
public final class FileRef
{
	private FileRef(String path)
	{
		this.path = path;
	}

	/**
	 * marker is ignored, and file is always null.
	 */
	public FileRef(String path, byte marker)
	{
		this(path);
	}

	public final File file = null;
	public final String path;
}
