package fi.eldelin.ce;

public class AmEvent {
	private long cPtr;
	protected boolean swigCMemOwn;

	public AmEvent(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(AmEvent obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (cPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SwigContentEngineJNI.delete_AmEvent(cPtr);
			}
			cPtr = 0;
		}
	}

	public boolean equals(Object o) {
		return (o instanceof AmEvent && ((AmEvent) o).cPtr == cPtr);
	}

	public int hashCode() {
		return (int) cPtr;
	}

	/**
	 * The new native event is owned by this handle.
	 */
	public AmEvent(AmEvent$AmEventType type, String name) {
		this(SwigContentEngineJNI.new_AmEvent(type.swigValue(), name), true);
	}

	public AmEvent$AmEventType getType() {
		// Maps the native int back to a constant. An unknown value throws
		// IllegalArgumentException.
		return AmEvent$AmEventType.swigToEnum(SwigContentEngineJNI.AmEvent_getType(cPtr, this));
	}

	public String getName() {
		return SwigContentEngineJNI.AmEvent_getName(cPtr, this);
	}

}
