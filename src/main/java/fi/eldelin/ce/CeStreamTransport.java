/*
 * Type-safe enumeration of stream transports (none, http and rtsp), each taking its integer from
 * SwigContentEngineJNI rather than from local counting. swigValue returns that integer for native
 * calls, and swigToEnum resolves an integer received from native code back to the matching
 * constant.
 */
package fi.eldelin.ce;

public final class CeStreamTransport {
    public final static CeStreamTransport none = new CeStreamTransport("CE_STREAM_TRANSPORT_NONE", SwigContentEngineJNI.CE_STREAM_TRANSPORT_NONE_get());
    public final static CeStreamTransport http = new CeStreamTransport("CE_STREAM_TRANSPORT_HTTP", SwigContentEngineJNI.CE_STREAM_TRANSPORT_HTTP_get());
    public final static CeStreamTransport rtsp = new CeStreamTransport("CE_STREAM_TRANSPORT_RTSP", SwigContentEngineJNI.CE_STREAM_TRANSPORT_RTSP_get());

    public final int swigValue() {
      return swigValue;
    }

    public final String toString() {
      return swigName;
    }

    public static CeStreamTransport swigToEnum(int swigValue) {
      // If the native values happen to be 0, 1 and 2, the array index lookup answers at once;
      // otherwise the loop compares each stored value, and a value matching no constant ends in
      // IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + CeStreamTransport.class + " with value " + swigValue);
    }

    private CeStreamTransport(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private CeStreamTransport(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private CeStreamTransport(String swigName, CeStreamTransport swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static CeStreamTransport[] swigValues = { none, http, rtsp };
    /**
     * Runs after the three constants are built, so resetting the counter to 0 here leaves their
     * native-supplied values unchanged.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
}
