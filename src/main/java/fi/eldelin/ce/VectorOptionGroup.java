/*
 * Manages a native vector of OptionGroup elements through the pointer nativePtr. Reads and writes
 * are forwarded to SwigContentEngineJNI, and OptionGroup values cross as raw pointers in add and
 * set and as non-owning wrappers from get. Ownership, fixed at construction, decides whether
 * delete or finalize releases the native memory, and release happens at most once.
 */
package fi.eldelin.ce;

public class VectorOptionGroup {
	protected boolean owned;
	private long nativePtr;

	public VectorOptionGroup(long cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	public static long getCPtr(VectorOptionGroup object) {
		return (object == null) ? 0 : object.nativePtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized with a zero check, so concurrent or repeated calls free an owned vector once; a
	 * non-owned wrapper only forgets its pointer.
	 */
	public synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				SwigContentEngineJNI.delete_VectorOptionGroup(nativePtr);
			}
			nativePtr = 0;
		}
	}

	@Override
	public boolean equals(Object other) {
		return (other instanceof VectorOptionGroup) ? (((VectorOptionGroup) other).nativePtr == this.nativePtr) : this == other;
	}

	@Override
	public int hashCode() {
		return (int) nativePtr;
	}

	public VectorOptionGroup() {
		this(SwigContentEngineJNI.new_VectorOptionGroup__SWIG_0(), true);
	}

	public VectorOptionGroup(long n) {
		this(SwigContentEngineJNI.new_VectorOptionGroup__SWIG_1(n), true);
	}

	public long size() {
		return SwigContentEngineJNI.VectorOptionGroup_size(nativePtr, this);
	}

	public long capacity() {
		return SwigContentEngineJNI.VectorOptionGroup_capacity(nativePtr, this);
	}

	public void reserve(long n) {
		SwigContentEngineJNI.VectorOptionGroup_reserve(nativePtr, this, n);
	}

	public boolean isEmpty() {
		return SwigContentEngineJNI.VectorOptionGroup_isEmpty(nativePtr, this);
	}

	public void clear() {
		SwigContentEngineJNI.VectorOptionGroup_clear(nativePtr, this);
	}

	public void add(OptionGroup x) {
		SwigContentEngineJNI.VectorOptionGroup_add(nativePtr, this, OptionGroup.getCPtr(x), x);
	}

	/**
	 * Maps pointer 0 to null and wraps any other pointer in an OptionGroup with owned false.
	 */
	public OptionGroup get(int i) {
		long cPtr = SwigContentEngineJNI.VectorOptionGroup_get(nativePtr, this, i);
		return (cPtr == 0) ? null : new OptionGroup(cPtr, false);
	}

	public void set(int i, OptionGroup val) {
		SwigContentEngineJNI.VectorOptionGroup_set(nativePtr, this, i, OptionGroup.getCPtr(val), val);
	}
}
