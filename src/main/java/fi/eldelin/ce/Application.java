/*
 * Wraps a native application item that is also an AvContent; the constructor hands the base class
 * a pointer converted by Application_SWIGUpcast and keeps the original for its own calls.
 */
package fi.eldelin.ce;

public class Application extends AvContent {
	private long cPtr;

	public Application(long cPtr, boolean cMemoryOwn) {
		super(SwigContentEngineJNI.Application_SWIGUpcast(cPtr), cMemoryOwn);
		this.cPtr = cPtr;
	}

	public static long getCPtr(Application obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Frees the native application only when the inherited flag says this wrapper owns it, clears
	 * that flag, then lets AvContent.delete() handle the base part.
	 */
	public synchronized void delete() {
		if (cPtr != 0) {
			if (cMemOwn) {
				cMemOwn = false;
				SwigContentEngineJNI.delete_Application(cPtr);
			}
			cPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object o) {
		return (o instanceof Application && ((Application) o).cPtr == cPtr);
	}

	public int hashCode() {
		return (int) cPtr;
	}

	public Application(long id, Plugin plugin, AvContent.AvType type) {
		this(SwigContentEngineJNI.new_Application(id, Plugin.getCPtr(plugin), plugin, type.swigValue()), true);
	}

}
