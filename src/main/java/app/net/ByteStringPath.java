package app.net;

/**
 * An immutable path of names, shown joined by '/'.
 */
public final class ByteStringPath {
	public static final ByteStringPath EMPTY = new ByteStringPath("");
	private final String path;

	private ByteStringPath(final String path) {
		this.path = path;
	}

	public ByteStringPath append(final String name) {
		return new ByteStringPath(path.length() == 0 ? name : path + '/' + name);
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof ByteStringPath && ((ByteStringPath) o).path.equals(path);
	}

	@Override
	public int hashCode() {
		return path.hashCode();
	}

	@Override
	public String toString() {
		return path;
	}
}
