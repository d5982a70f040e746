/*
 * Holds a pointer to a native vector of Content elements and forwards the vector operations to
 * SwigContentEngineJNI, passing both that pointer and this object. Elements cross the boundary as
 * Content wrappers: add and set unwrap them with Content.getCPtr, and get wraps returned pointers.
 * Whether delete or finalize frees the native vector depends on the owned flag set at
 * construction.
 */
package fi.eldelin.ce;

public class VectorContent {
	protected boolean owned;
	private long nativePtr;

	public VectorContent(long cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	public static long getCPtr(VectorContent object) {
		return (object == null) ? 0 : object.nativePtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized, so two threads, or finalize and an explicit call, cannot both pass the owned
	 * check; a non-owning wrapper just drops its pointer without any native call.
	 */
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				SwigContentEngineJNI.delete_VectorContent(nativePtr);
			}
			nativePtr = 0;
		}
	}

	@Override
	public boolean equals(Object other) {
		return (other instanceof VectorContent) ? (((VectorContent) other).nativePtr == this.nativePtr) : this == other;
	}

	@Override
	public int hashCode() {
		return (int) nativePtr;
	}

	public VectorContent() {
		this(SwigContentEngineJNI.new_VectorContent__SWIG_0(), true);
	}

	public VectorContent(long n) {
		this(SwigContentEngineJNI.new_VectorContent__SWIG_1(n), true);
	}

	public long size() {
		return SwigContentEngineJNI.VectorContent_size(nativePtr, this);
	}

	public long capacity() {
		return SwigContentEngineJNI.VectorContent_capacity(nativePtr, this);
	}

	public void reserve(long n) {
		SwigContentEngineJNI.VectorContent_reserve(nativePtr, this, n);
	}

	public boolean isEmpty() {
		return SwigContentEngineJNI.VectorContent_isEmpty(nativePtr, this);
	}

	public void clear() {
		SwigContentEngineJNI.VectorContent_clear(nativePtr, this);
	}

	public void add(Content x) {
		SwigContentEngineJNI.VectorContent_add(nativePtr, this, Content.getCPtr(x), x);
	}

	/**
	 * Pointer 0 becomes null; any other pointer is wrapped in a Content built with owned false, so
	 * the vector is not handed to a new owner.
	 */
	public Content get(int i) {
		long cPtr = SwigContentEngineJNI.VectorContent_get(nativePtr, this, i);
		return (cPtr == 0) ? null : new Content(cPtr, false);
	}

	public void set(int i, Content val) {
		SwigContentEngineJNI.VectorContent_set(nativePtr, this, i, Content.getCPtr(val), val);
	}
}
