/*
 * Java handle to the native reminder service, obtained through getInstance, which wraps the
 * returned address without taking ownership. Reminders are added and removed per Program by that
 * program's native address, and changeOffset forwards an integer unchanged. The class has no
 * finalize, so a wrapper that is never deleted never triggers any native call.
 */
package fi.eldelin.ce;

public class Reminder {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Reminder(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Reminder obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        // This branch can only be reached through the public constructor with cMemoryOwn true; the
        // flag is cleared before the throw and swigCPtr keeps its value.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof Reminder)) {
      equal = ((Reminder)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public static Reminder getInstance()
  {
    // Each call builds a new non-owning wrapper, and because equals compares addresses, wrappers
    // for the same native address are equal.
    long cPtr = SwigContentEngineJNI.Reminder_getInstance();return cPtr == 0L ? null : new Reminder(cPtr, false);
  }
  
  public boolean addReminder(Program program)
  {
    // A null program is sent as address 0; the boolean result comes from native code unchanged.
    return SwigContentEngineJNI.Reminder_addReminder(swigCPtr, this, Program.getCPtr(program), program);
  }
  
  public boolean removeReminder(Program program)
  {
    return SwigContentEngineJNI.Reminder_removeReminder(swigCPtr, this, Program.getCPtr(program), program);
  }
  
  public void changeOffset(int offset)
  {
    SwigContentEngineJNI.Reminder_changeOffset(swigCPtr, this, offset);
  }
}
