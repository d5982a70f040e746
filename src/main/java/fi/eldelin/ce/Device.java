/*
 * Wraps a native device and opens or closes its control objects. A device built from an opaque
 * handle owns its native object, while each open method returns an unowned control wrapper, or
 * null, that is handed back to the matching close method. Wrappers compare equal when they hold
 * the same native address.
 */
package fi.eldelin.ce;

public class Device {
  protected boolean owned;
  private long nativePtr;

  public Device(long nativePtr, boolean owned)
  {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  public static long getCPtr(Device device) {
    return device == null ? 0L : device.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.owned) {
        this.owned = false;
        SwigContentEngineJNI.delete_Device(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return ((obj instanceof Device)) && (((Device)obj).nativePtr == this.nativePtr);
  }

  @Override
  public int hashCode() {
    return (int)this.nativePtr;
  }

  /**
   * Creates a new native device from the handle's pointer, 0 for a null handle, and owns it.
   */
  public Device(SWIGTYPE_p_void handle) {
    this(SwigContentEngineJNI.new_Device(SWIGTYPE_p_void.getCPtr(handle)), true);
  }

  public String getName() {
    return SwigContentEngineJNI.Device_getName(this.nativePtr, this);
  }

  public WifiReceiverControl openWifiReceiverControl(WifiReceiverControlListener listener) {
    // Control wrappers are unowned, so deleting them frees nothing; the matching close method is
    // the only release path here.
    long cPtr = SwigContentEngineJNI.Device_openWifiReceiverControl(this.nativePtr, this, WifiReceiverControlListener.getCPtr(listener), listener);
    return cPtr == 0L ? null : new WifiReceiverControl(cPtr, false);
  }

  public SWIGTYPE_p_FirmwareControl openFirmwareControl(SWIGTYPE_p_FirmwareControlListener listener) {
    // Only the listener's pointer is passed here, while the other two open methods also pass the
    // Java listener object.
    long cPtr = SwigContentEngineJNI.Device_openFirmwareControl(this.nativePtr, this, SWIGTYPE_p_FirmwareControlListener.getCPtr(listener));
    return cPtr == 0L ? null : new SWIGTYPE_p_FirmwareControl(cPtr, false);
  }

  public ReceiverControl openReceiverControl(ReceiverControlListener listener) {
    long cPtr = SwigContentEngineJNI.Device_openReceiverControl(this.nativePtr, this, ReceiverControlListener.getCPtr(listener), listener);
    return cPtr == 0L ? null : new ReceiverControl(cPtr, false);
  }

  public void closeWifiReceiverControl(WifiReceiverControl control) {
    // Each close method passes the control's pointer, which is 0 for null.
    SwigContentEngineJNI.Device_closeWifiReceiverControl(this.nativePtr, this, WifiReceiverControl.getCPtr(control), control);
  }

  public void closeFirmwareControl(SWIGTYPE_p_FirmwareControl control) {
    SwigContentEngineJNI.Device_closeFirmwareControl(this.nativePtr, this, SWIGTYPE_p_FirmwareControl.getCPtr(control));
  }

  public void closeReceiverControl(ReceiverControl control) {
    SwigContentEngineJNI.Device_closeReceiverControl(this.nativePtr, this, ReceiverControl.getCPtr(control), control);
  }
}
