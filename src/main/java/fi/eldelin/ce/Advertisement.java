/*
 * Wraps a native advertisement as an AvContent: it keeps its own derived pointer, and the base
 * class gets the pointer converted by Advertisement_SWIGUpcast.
 */
package fi.eldelin.ce;

public class Advertisement extends AvContent {
	private long cPtr;

	public Advertisement(long cPtr, boolean cMemoryOwn) {
		super(SwigContentEngineJNI.Advertisement_SWIGUpcast(cPtr), cMemoryOwn);
		this.cPtr = cPtr;
	}

	public static long getCPtr(Advertisement obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (cPtr != 0) {
			// The inherited ownership flag is cleared before super.delete() runs, and cPtr is
			// zeroed, so this method frees the native advertisement at most once.
			if (cMemOwn) {
				cMemOwn = false;
				SwigContentEngineJNI.delete_Advertisement(cPtr);
			}
			cPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object o) {
		return (o instanceof Advertisement && ((Advertisement) o).cPtr == cPtr);
	}

	public int hashCode() {
		return (int) cPtr;
	}

	public Advertisement(long id, Plugin plugin, AvContent.AvType type) {
		// The type is passed to native code as its swigValue integer.
		this(SwigContentEngineJNI.new_Advertisement(id, Plugin.getCPtr(plugin), plugin, type.swigValue()), true);
	}

}
