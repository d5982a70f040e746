/*
 * Bridges Java to a native audience monitor: its operation methods all pass their arguments, with
 * the stored pointer, to SwigContentEngineJNI. An event can be reported alone or together with the
 * AvContent it concerns. Listeners are passed as bare native pointers, and string parameters are
 * stored and read by key. The four predefined event slots are set from an AmEvent's native pointer
 * and read back as non-owning AmEvent wrappers.
 */
package fi.eldelin.ce;

/*
     The AudienceMonitor class notifies the native audience monitor
     of AmEvents and holds its parameters and predefined events.
*/
public class AudienceMonitor {
  private long cPtr;
  protected boolean swigCMemOwn;

  public AudienceMonitor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(AudienceMonitor obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native monitor only when this wrapper owns it; cPtr becomes 0 in either case, so
   * later calls pass a 0 pointer.
   */
  public synchronized void delete() {
    if(cPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_AudienceMonitor(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object o) {
    return (o instanceof AudienceMonitor && ((AudienceMonitor)o).cPtr == this.cPtr);
  }

  public int hashCode() {
    return (int)cPtr;
  }

  /**
   * Creates a new native monitor owned by this wrapper, which frees it on delete() or
   * finalization.
   */
  public AudienceMonitor() {
    this(SwigContentEngineJNI.new_AudienceMonitor(), true);
  }

	public void notifyAmEvent(AvContent avc, AmEvent ev) {
		// A null avc or ev is passed to native code as pointer 0.
		SwigContentEngineJNI.AudienceMonitor_notifyAmEvent__SWIG_0(cPtr, this, AvContent.getCPtr(avc), avc, AmEvent.getCPtr(ev), ev);
	}

	public void notifyAmEvent(AmEvent ev) {
		// Overload without content, which goes to a different native entry point than the
		// two-argument form.
		SwigContentEngineJNI.AudienceMonitor_notifyAmEvent__SWIG_1(cPtr, this, AmEvent.getCPtr(ev), ev);
	}

	public void registerAmListener(SWIGTYPE_p_AudienceMonitorListener amListener) {
		// Only the listener's native address is passed, and unregistering takes that same address.
		SwigContentEngineJNI.AudienceMonitor_registerAmListener(cPtr, this, SWIGTYPE_p_AudienceMonitorListener.getCPtr(amListener));
	}

	public void unregisterAmListener(SWIGTYPE_p_AudienceMonitorListener amListener) {
		SwigContentEngineJNI.AudienceMonitor_unregisterAmListener(cPtr, this, SWIGTYPE_p_AudienceMonitorListener.getCPtr(amListener));
	}

	public void setParameter(String key, String value) {
		SwigContentEngineJNI.AudienceMonitor_setParameter(cPtr, this, key, value);
	}

	public String getParameter(String key) {
		return SwigContentEngineJNI.AudienceMonitor_getParameter(cPtr, this, key);
	}

	public void setEvBROWSE(AmEvent value) {
		// Sets the monitor's BROWSE slot from the native pointer of value.
		SwigContentEngineJNI.AudienceMonitor_evBROWSE_set(cPtr, this, AmEvent.getCPtr(value), value);
	}

	public AmEvent getEvBROWSE() {
		// A local cPtr shadows the field. A 0 from native code comes back as null; otherwise the
		// result is a wrapper with ownership false, so finalizing it does not free the monitor's
		// event.
		long cPtr = SwigContentEngineJNI.AudienceMonitor_evBROWSE_get(this.cPtr, this);
		return (cPtr == 0) ? null : new AmEvent(cPtr, false);
	}

	public void setEvPLAY_START(AmEvent value) {
		SwigContentEngineJNI.AudienceMonitor_evPLAY_START_set(cPtr, this, AmEvent.getCPtr(value), value);
	}

	public AmEvent getEvPLAY_START() {
		long cPtr = SwigContentEngineJNI.AudienceMonitor_evPLAY_START_get(this.cPtr, this);
		return (cPtr == 0) ? null : new AmEvent(cPtr, false);
	}

	public void setEvPLAY_STOP(AmEvent value) {
		SwigContentEngineJNI.AudienceMonitor_evPLAY_STOP_set(cPtr, this, AmEvent.getCPtr(value), value);
	}

	public AmEvent getEvPLAY_STOP() {
		long cPtr = SwigContentEngineJNI.AudienceMonitor_evPLAY_STOP_get(this.cPtr, this);
		return (cPtr == 0) ? null : new AmEvent(cPtr, false);
	}

	public void setEvSEARCH(AmEvent value) {
		SwigContentEngineJNI.AudienceMonitor_evSEARCH_set(cPtr, this, AmEvent.getCPtr(value), value);
	}

	public AmEvent getEvSEARCH() {
		long cPtr = SwigContentEngineJNI.AudienceMonitor_evSEARCH_get(this.cPtr, this);
		return (cPtr == 0) ? null : new AmEvent(cPtr, false);
	}

}
