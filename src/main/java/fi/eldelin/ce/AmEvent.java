/*
 * Wraps a native event descriptor made of a type and a name, and maps event types between Java
 * constants and native integers. The nested AmEventType numbers its constants upward from the
 * native BROWSE value, and swigToEnum turns native integers back into constants.
 */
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

	public AmEvent(AmEvent.AmEventType type, String name) {
		// The type goes to native code as its integer, and getType maps the native integer back
		// through swigToEnum.
		this(SwigContentEngineJNI.new_AmEvent(type.swigValue(), name), true);
	}

	public AmEvent.AmEventType getType() {
		return AmEvent.AmEventType.swigToEnum(SwigContentEngineJNI.AmEvent_getType(cPtr, this));
	}

	public String getName() {
		return SwigContentEngineJNI.AmEvent_getName(cPtr, this);
	}

/*
     Event types of an AmEvent, the event descriptor for the Audience
     Monitor.
*/
public static final class AmEventType {
  /**
   * Only browse takes its number from native code; each later constant gets the previous number
   * plus one through swigNext, so playStart, playStop and search follow in declaration order.
   */
  public final static AmEvent.AmEventType browse = new AmEvent.AmEventType("BROWSE", SwigContentEngineJNI.AmEvent_BROWSE_get());
  public final static AmEvent.AmEventType playStart = new AmEvent.AmEventType("PLAY_START");
  public final static AmEvent.AmEventType playStop = new AmEvent.AmEventType("PLAY_STOP");
  public final static AmEvent.AmEventType search = new AmEvent.AmEventType("SEARCH");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static AmEvent.AmEventType swigToEnum(int swigValue) {
    // Tries the value as an array index first, then scans every constant, and throws
    // IllegalArgumentException for an unknown number. If browse were numbered 3, playStart would
    // be 4, and swigToEnum(4) would fail the index check because the array has four slots, then
    // find playStart in the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AmEvent.AmEventType.class + " with value " + swigValue);
  }

  private AmEventType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AmEventType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AmEventType(String swigName, AmEvent.AmEventType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must come after the constants in the source, because static initializers run in order and an
   * earlier array would hold nulls. Resetting swigNext to 0 afterwards leaves the numbers already
   * assigned unchanged.
   */
  private static AmEvent.AmEventType[] swigValues = { browse, playStart, playStop, search };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
