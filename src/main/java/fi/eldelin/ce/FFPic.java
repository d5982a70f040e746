/*
 * Exposes the fields of a native picture record to Java without copying them into Java fields.
 * Each getter and setter reads or writes one native field through its own JNI call, so nothing is
 * cached and values changed on the native side show up on the next get. The no-argument
 * constructor allocates an owned record that delete or finalize frees, while the long-and-flag
 * constructor adopts an existing pointer under the owned flag.
 */
package fi.eldelin.ce;

public class FFPic {
  protected boolean owned;
  private long nativePtr;

  public FFPic(long nativePtr, boolean owned)
  {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  public static long getCPtr(FFPic pic) {
    return pic == null ? 0L : pic.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: after the first call nativePtr is 0, so later calls do nothing;
   * an unowned wrapper only drops its pointer.
   */
  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.owned) {
        this.owned = false;
        SwigContentEngineJNI.delete_FFPic(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return ((obj instanceof FFPic)) && (((FFPic)obj).nativePtr == this.nativePtr);
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address, matching equals on the full address.
    return (int)this.nativePtr;
  }

  public void setPts(double pts) {
    SwigContentEngineJNI.FFPic_pts_set(this.nativePtr, this, pts);
  }

  public double getPts() {
    return SwigContentEngineJNI.FFPic_pts_get(this.nativePtr, this);
  }

  /**
   * data crosses as a Java String; datasize is a separate field with its own setter.
   */
  public void setData(String data) {
    SwigContentEngineJNI.FFPic_data_set(this.nativePtr, this, data);
  }

  public String getData() {
    return SwigContentEngineJNI.FFPic_data_get(this.nativePtr, this);
  }

  public void setDatasize(int datasize) {
    SwigContentEngineJNI.FFPic_datasize_set(this.nativePtr, this, datasize);
  }

  public int getDatasize() {
    return SwigContentEngineJNI.FFPic_datasize_get(this.nativePtr, this);
  }

  public void setW(int w) {
    SwigContentEngineJNI.FFPic_w_set(this.nativePtr, this, w);
  }

  public int getW() {
    return SwigContentEngineJNI.FFPic_w_get(this.nativePtr, this);
  }

  public void setH(int h) {
    SwigContentEngineJNI.FFPic_h_set(this.nativePtr, this, h);
  }

  public int getH() {
    return SwigContentEngineJNI.FFPic_h_get(this.nativePtr, this);
  }

  public void setDen(int den) {
    SwigContentEngineJNI.FFPic_den_set(this.nativePtr, this, den);
  }

  public int getDen() {
    return SwigContentEngineJNI.FFPic_den_get(this.nativePtr, this);
  }

  public void setNum(int num) {
    SwigContentEngineJNI.FFPic_num_set(this.nativePtr, this, num);
  }

  public int getNum() {
    return SwigContentEngineJNI.FFPic_num_get(this.nativePtr, this);
  }

  /**
   * Stores a native function pointer; the Java side holds only its address.
   */
  public void setDealloc_picture(SWIGTYPE_p_f_p_FFPic__void deallocPicture) {
    SwigContentEngineJNI.FFPic_dealloc_picture_set(this.nativePtr, this, SWIGTYPE_p_f_p_FFPic__void.getCPtr(deallocPicture));
  }

  public SWIGTYPE_p_f_p_FFPic__void getDealloc_picture() {
    // Pointer-field getters return unowned wrappers, or null when the field is 0.
    long cPtr = SwigContentEngineJNI.FFPic_dealloc_picture_get(this.nativePtr, this);
    return cPtr == 0L ? null : new SWIGTYPE_p_f_p_FFPic__void(cPtr, false);
  }

  public void setPriv(SWIGTYPE_p_void priv) {
    SwigContentEngineJNI.FFPic_priv_set(this.nativePtr, this, SWIGTYPE_p_void.getCPtr(priv));
  }

  public SWIGTYPE_p_void getPriv() {
    long cPtr = SwigContentEngineJNI.FFPic_priv_get(this.nativePtr, this);
    return cPtr == 0L ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public void setExport_renderer(SWIGTYPE_p_void exportRenderer) {
    SwigContentEngineJNI.FFPic_export_renderer_set(this.nativePtr, this, SWIGTYPE_p_void.getCPtr(exportRenderer));
  }

  public SWIGTYPE_p_void getExport_renderer() {
    long cPtr = SwigContentEngineJNI.FFPic_export_renderer_get(this.nativePtr, this);
    return cPtr == 0L ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  /**
   * Allocates a fresh native record owned by this wrapper.
   */
  public FFPic() {
    this(SwigContentEngineJNI.new_FFPic(), true);
  }
}
