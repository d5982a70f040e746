/*
 * Wraps a native option group, a kind of Option that holds child options, and keeps its own native
 * address beside the converted address held by Option. Adding, removing and looking up children
 * all forward to SwigContentEngineJNI, and the children and vectors it returns are non-owning
 * wrappers.
 */
package fi.eldelin.ce;

public class OptionGroup extends Option {
  /**
   * Address of the group type itself; the superclass keeps the address converted by
   * OptionGroup_SWIGUpcast, and the two may differ.
   */
  private long swigCPtr;

  public OptionGroup(long cPtr, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.OptionGroup_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OptionGroup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through the group's own native delete and clears the shared flag first, so the following
   * super.delete() only zeroes the base address and does not free the object again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_OptionGroup(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof OptionGroup) && (((OptionGroup)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public OptionGroup() {
    this(SwigContentEngineJNI.new_OptionGroup(), true);
  }

  public void init(String ownerId, String id, String description) {
    SwigContentEngineJNI.OptionGroup_init(swigCPtr, this, ownerId, id, description);
  }

  public boolean __eq__(OptionGroup other) {
    return SwigContentEngineJNI.OptionGroup___eq__(swigCPtr, this, OptionGroup.getCPtr(other), other);
  }

  public boolean __ne__(OptionGroup other) {
    return SwigContentEngineJNI.OptionGroup___ne__(swigCPtr, this, OptionGroup.getCPtr(other), other);
  }

  public void addOption(Option option) {
    SwigContentEngineJNI.OptionGroup_addOption(swigCPtr, this, Option.getCPtr(option), option);
  }

  public void removeOption(Option option) {
    SwigContentEngineJNI.OptionGroup_removeOption(swigCPtr, this, Option.getCPtr(option), option);
  }

  public VectorOption getOptions() {
    long cPtr = SwigContentEngineJNI.OptionGroup_getOptions(swigCPtr, this);
    // A zero address becomes null; any other address is wrapped without ownership.
    return (cPtr == 0) ? null : new VectorOption(cPtr, false);
  }

  public Option getOption(String id) {
    long cPtr = SwigContentEngineJNI.OptionGroup_getOption(swigCPtr, this, id);
    // Wraps the child as a plain Option, not as an OptionGroup, and without ownership; the result
    // is null when the native lookup returns 0.
    return (cPtr == 0) ? null : new Option(cPtr, false);
  }

  public boolean isOptionGroup() {
    return SwigContentEngineJNI.OptionGroup_isOptionGroup(swigCPtr, this);
  }

}
