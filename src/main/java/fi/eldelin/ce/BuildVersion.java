/*
 * Wraps a native build-description record with four string fields (version, variant, os and
 * buildDate), each read and written straight through JNI with nothing cached in Java. The
 * no-argument constructor allocates a new native record owned by this wrapper. The other
 * constructor adopts an existing address with the given ownership.
 */
package fi.eldelin.ce;

public class BuildVersion {
	private long swigCPtr;

	protected boolean swigCMemOwn;

	public BuildVersion(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(BuildVersion obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Frees the record only when owned, clearing the flag first so repeated delete or finalize
	 * calls do nothing; afterwards the address is 0.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SwigContentEngineJNI.delete_BuildVersion(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		if (obj instanceof BuildVersion) {
			return ((BuildVersion) obj).swigCPtr == this.swigCPtr;
		} else
			return false;

	}

	public int hashCode() {
		// Low 32 bits of the address, consistent with the address-based equals.
		return (int) swigCPtr;
	}

	public void setVersion(String value) {
		SwigContentEngineJNI.BuildVersion_version_set(swigCPtr, this, value);
	}

	public String getVersion() {
		return SwigContentEngineJNI.BuildVersion_version_get(swigCPtr, this);
	}

	public void setVariant(String value) {
		SwigContentEngineJNI.BuildVersion_variant_set(swigCPtr, this, value);
	}

	public String getVariant() {
		return SwigContentEngineJNI.BuildVersion_variant_get(swigCPtr, this);
	}

	public void setOs(String value) {
		SwigContentEngineJNI.BuildVersion_os_set(swigCPtr, this, value);
	}

	public String getOs() {
		return SwigContentEngineJNI.BuildVersion_os_get(swigCPtr, this);
	}

	public void setBuildDate(String value) {
		SwigContentEngineJNI.BuildVersion_buildDate_set(swigCPtr, this, value);
	}

	public String getBuildDate() {
		return SwigContentEngineJNI.BuildVersion_buildDate_get(swigCPtr, this);
	}

	public BuildVersion() {
		this(SwigContentEngineJNI.new_BuildVersion(), true);
	}

}
