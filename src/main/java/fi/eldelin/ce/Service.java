/*
 * Wraps a native service object for Java: each method forwards to a JNI entry point with the
 * stored native pointer and returns Java wrappers, enums or primitives. delete() frees this level
 * and then the base level. Both explicit calls and finalization go through delete(), after which
 * later calls would pass a zero pointer.
 */
package fi.eldelin.ce;

public class Service extends AvContent {

    private long nativePtr;

    public Service(long nativePtr, boolean cMemOwn) {

        // The base class receives the address returned by the upcast call, which may differ from
        // the derived address kept in nativePtr; each class level uses its own pointer.
        super(SwigContentEngineJNI.Service_SWIGUpcast(nativePtr), cMemOwn);
        this.nativePtr = nativePtr;
    }

    public static long getCPtr(Service obj) {

        return (obj == null) ? 0 : obj.nativePtr;
    }

    @Override
    protected void finalize() {

        delete();
    }

    @Override
    public synchronized void delete() {

        if (nativePtr != 0) {

            if (cMemOwn) {

                cMemOwn = false;
                SwigContentEngineJNI.delete_Service(nativePtr);
            }

            nativePtr = 0;
        }

        super.delete();
    }

    @Override
    public boolean equals(Object obj) {

        return (obj instanceof Service) && (((Service) obj).nativePtr == nativePtr);
    }

    @Override
    public int hashCode() {

        // Keeps only the low 32 bits of the pointer, so 0x100000010 hashes to 16; distinct
        // services can share a hash, and equals() still separates them.
        return ((int) nativePtr);
    }

    public VectorProgram getPrograms(boolean fetchEpg) {

        return new VectorProgram(SwigContentEngineJNI.Service_getPrograms__SWIG_0(nativePtr, this, fetchEpg), true);
    }

    public void setQuality(long quality) {

        SwigContentEngineJNI.Service_setQuality(nativePtr, this, quality);
    }

    public long getQuality() {

        return SwigContentEngineJNI.Service_getQuality(nativePtr, this);
    }

    @Override
    public StreamType getStreamType() {

        return StreamType.swigToEnum(SwigContentEngineJNI.Service_getStreamType(nativePtr, this));
    }

    public void setChannelNumber(long channelNumber) {

        SwigContentEngineJNI.Service_setChannelNumber(nativePtr, this, channelNumber);
    }

    @Override
    public String getName() {

        return SwigContentEngineJNI.Service_getName(nativePtr, this);
    }

    public int getOriginalNetwork() {

        return SwigContentEngineJNI.Service_getOriginalNetwork(nativePtr, this);
    }

    public int getServiceId() {

        return SwigContentEngineJNI.Service_getServiceId(nativePtr, this);
    }

    public String getProtocolType() {

        return SwigContentEngineJNI.Service_getProtocolType(nativePtr, this);
    }

    public Program getCurrentProgram() {

        long cPtr = SwigContentEngineJNI.Service_getCurrentProgram(nativePtr, this);
        // Zero means there is no current program and yields null; the returned wrapper does not
        // own the native object, so deleting it frees nothing.
        return (cPtr == 0) ? null : new Program(cPtr, false);
    }

    public VectorProgram getPrograms(int count, int epgExtraInfoFlags) {

        return new VectorProgram(SwigContentEngineJNI.Service_getPrograms__SWIG_1(nativePtr, this, count, epgExtraInfoFlags), true);
    }

    /**
     * Overloads equals(Object): a call whose argument is typed as Service picks this native
     * comparison, while collections and Object-typed calls use the pointer-identity equals above.
     */
    public boolean equals(Service other) {

        return SwigContentEngineJNI.Service_equals(nativePtr, this, getCPtr(other), other);
    }

    public boolean __eq__(Service rhs) {

        return SwigContentEngineJNI.Service___eq__(nativePtr, this, getCPtr(rhs), rhs);
    }

    public boolean __ne__(Service rhs) {

        return SwigContentEngineJNI.Service___ne__(nativePtr, this, getCPtr(rhs), rhs);
    }

    public boolean __lt__(Service rhs) {

        return SwigContentEngineJNI.Service___lt__(nativePtr, this, getCPtr(rhs), rhs);
    }

    public long getSourceID() {

        return SwigContentEngineJNI.Service_getSourceID(nativePtr, this);
    }
}
