/*
 * Provides Java access to a native vector of Program elements by pointer. Each method makes one
 * SwigContentEngineJNI call with that pointer and this wrapper. Program objects are unwrapped to
 * pointers for add and set, and get rewraps them without ownership. The owned flag set at
 * construction decides whether delete, or finalize as a fallback, frees the native vector.
 */
package fi.eldelin.ce;

public class VectorProgram {
	protected boolean owned;
	private long nativePtr;

	/**
	 * Wraps a pointer made elsewhere; the no-argument and long constructors use this one with
	 * owned true.
	 */
	public VectorProgram(long cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	public static long getCPtr(VectorProgram object) {
		return (object == null) ? 0 : object.nativePtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				SwigContentEngineJNI.delete_VectorProgram(nativePtr);
			}
			nativePtr = 0;
		}
	}

	@Override
	public boolean equals(Object other) {
		return (other instanceof VectorProgram) ? (((VectorProgram) other).nativePtr == this.nativePtr) : this == other;
	}

	@Override
	public int hashCode() {
		return (int) nativePtr;
	}

	public VectorProgram() {
		this(SwigContentEngineJNI.new_VectorProgram__SWIG_0(), true);
	}

	public VectorProgram(long n) {
		this(SwigContentEngineJNI.new_VectorProgram__SWIG_1(n), true);
	}

	public long size() {
		return SwigContentEngineJNI.VectorProgram_size(nativePtr, this);
	}

	public long capacity() {
		return SwigContentEngineJNI.VectorProgram_capacity(nativePtr, this);
	}

	public void reserve(long n) {
		SwigContentEngineJNI.VectorProgram_reserve(nativePtr, this, n);
	}

	public boolean isEmpty() {
		return SwigContentEngineJNI.VectorProgram_isEmpty(nativePtr, this);
	}

	public void clear() {
		SwigContentEngineJNI.VectorProgram_clear(nativePtr, this);
	}

	public void add(Program x) {
		SwigContentEngineJNI.VectorProgram_add(nativePtr, this, Program.getCPtr(x), x);
	}

	/**
	 * Zero pointer gives null; otherwise a Program wrapper that does not own the element.
	 */
	public Program get(int i) {
		long cPtr = SwigContentEngineJNI.VectorProgram_get(nativePtr, this, i);
		return (cPtr == 0) ? null : new Program(cPtr, false);
	}

	public void set(int i, Program val) {
		SwigContentEngineJNI.VectorProgram_set(nativePtr, this, i, Program.getCPtr(val), val);
	}
}
