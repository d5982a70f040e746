/*
 * Type-safe enumeration of broadcast protocol kinds whose integers must match the native side.
 * undefined takes its value from SwigContentEngineJNI, and every later constant takes the next
 * integer through the shared swigNext counter. swigValue supplies the integer for native calls
 * such as BroadcastPlugin.discover, and swigToEnum maps an integer back to its constant.
 */
package fi.eldelin.ce;

public final class BroadcastProtocolType {
	public final static BroadcastProtocolType undefined = new BroadcastProtocolType(
			"PROTOCOL_TYPE_UNDEFINED",
			SwigContentEngineJNI.PROTOCOL_TYPE_UNDEFINED_get());

	/**
	 * Takes swigNext and increments it, so the declaration order fixes the numbers: if undefined
	 * were 0, this would be 1 and protocolStub 12.
	 */
	public final static BroadcastProtocolType bcast = new BroadcastProtocolType(
			"PROTOCOL_TYPE_BCAST");

	public final static BroadcastProtocolType ipdc = new BroadcastProtocolType(
			"PROTOCOL_TYPE_IPDC");

	public final static BroadcastProtocolType dvb = new BroadcastProtocolType(
			"PROTOCOL_TYPE_DVB");

	public final static BroadcastProtocolType dmb = new BroadcastProtocolType(
			"PROTOCOL_TYPE_DMB");

	public final static BroadcastProtocolType isdbt = new BroadcastProtocolType(
			"PROTOCOL_TYPE_ISDBT");

	public final static BroadcastProtocolType cmmb = new BroadcastProtocolType(
			"PROTOCOL_TYPE_CMMB");

	public final static BroadcastProtocolType sbtvd = new BroadcastProtocolType(
			"PROTOCOL_TYPE_SBTVD");

	public final static BroadcastProtocolType valupsdvbh = new BroadcastProtocolType(
			"PROTOCOL_TYPE_VALUPSDVBH");

	public final static BroadcastProtocolType atsc = new BroadcastProtocolType(
			"PROTOCOL_TYPE_ATSC");

	public final static BroadcastProtocolType atscmh = new BroadcastProtocolType(
			"PROTOCOL_TYPE_ATSCMH");

	public final static BroadcastProtocolType netstream = new BroadcastProtocolType(
			"PROTOCOL_TYPE_NETSTREAM");

	public final static BroadcastProtocolType protocolStub = new BroadcastProtocolType(
			"PROTOCOL_TYPE_PROTOCOL_STUB");

	public final int swigValue() {
		return swigValue;
	}

	public final String toString() {
		return swigName;
	}

	public static BroadcastProtocolType swigToEnum(int swigValue) {
		// When the values run consecutively from zero, the value doubles as the array index;
		// otherwise a linear scan runs, and an unknown value throws IllegalArgumentException.
		if (swigValue < swigValues.length && swigValue >= 0
				&& swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum "
				+ BroadcastProtocolType.class + " with value " + swigValue);
	}

	private BroadcastProtocolType(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private BroadcastProtocolType(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private BroadcastProtocolType(String swigName,
			BroadcastProtocolType swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	private static BroadcastProtocolType[] swigValues = { undefined, bcast,
			ipdc, dvb, dmb, isdbt, cmmb, sbtvd, valupsdvbh, atsc, atscmh,
			netstream, protocolStub };

	/**
	 * Declared after the constants, so this initializer runs after they are built and resets the
	 * counter to 0 without changing any stored value.
	 */
	private static int swigNext = 0;

	private final int swigValue;

	private final String swigName;
}
