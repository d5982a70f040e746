/*
 * Java side of a native listener for player events. The no-argument constructor creates a native
 * listener and connects this object to it, and each event method forwards to a native entry point
 * chosen by the runtime class. Ownership of the native object is tracked in memOwn and can be
 * moved with swigReleaseOwnership and swigTakeOwnership, which also report the change to the
 * native side.
 */
package fi.eldelin.ce;

public class PlayerListener
 {
  protected boolean memOwn;

  public PlayerListener(long cPtr, boolean memOwn)
   {
    this.memOwn = memOwn;
    cPtr_ = cPtr;
   }

  public static long getCPtr(PlayerListener obj)
   {
    return (obj == null) ? 0 : obj.cPtr_;
   }

  protected void finalize()
   {
    delete();
   }

  /**
   * Frees the native listener only while memOwn is true, clearing the flag first so a repeated
   * call cannot free it twice.
   */
  public synchronized void delete()
   {
    if (cPtr_ != 0)
     {
      if (memOwn)
       {
        memOwn = false;
        SwigContentEngineJNI.delete_PlayerListener(cPtr_);
       }
      cPtr_ = 0;
     }
   }

  /**
   * Clears memOwn before delete(), so only the address is dropped and the native listener is not
   * freed.
   */
  protected void swigDirectorDisconnect()
   {
    memOwn = false;
    delete();
   }

  /**
   * After this call, delete() and finalization leave the native listener alone.
   */
  public void swigReleaseOwnership()
   {
    memOwn = false;
    SwigContentEngineJNI.PlayerListener_change_ownership(this, cPtr_, false);
   }

  public void swigTakeOwnership()
   {
    memOwn = true;
    SwigContentEngineJNI.PlayerListener_change_ownership(this, cPtr_, true);
   }
 
  public boolean equals(Object o)
   {
    boolean equal = false;
    if (o instanceof PlayerListener)
     equal = ((PlayerListener)o).cPtr_ == cPtr_;
    return equal;
   }

  public int hashCode()
   {
    return (int)cPtr_;
   }

  private long cPtr_;
  /**
   * Allocates a native listener owned by this wrapper, then connects the two, passing memOwn (true
   * at this point).
   */
  public PlayerListener()  { this(SwigContentEngineJNI.new_PlayerListener(), true); SwigContentEngineJNI.PlayerListener_director_connect(this, cPtr_, memOwn, true); }

  // Subclasses are routed to the explicit base-class implementation on the native side
  public void pictureReceived(FFPic ffPic)
   {
    // The test is on the exact class, so any subclass takes the explicit entry point, even one
    // that does not override, and so does a super call from an override.
    if (getClass() == PlayerListener.class) { SwigContentEngineJNI.PlayerListener_pictureReceived(cPtr_, this, FFPic.getCPtr(ffPic), ffPic); } else { SwigContentEngineJNI.PlayerListener_pictureReceivedSwigExplicitPlayerListener(cPtr_, this, FFPic.getCPtr(ffPic), ffPic); }
   }

  public void playerStarted()
   {
    if (getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerStarted(cPtr_, this); else SwigContentEngineJNI.PlayerListener_playerStartedSwigExplicitPlayerListener(cPtr_, this);
   }

  public void playerError()
   {
    if (getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerError(cPtr_, this); else SwigContentEngineJNI.PlayerListener_playerErrorSwigExplicitPlayerListener(cPtr_, this);
   }

  public void playerStopped()
   {
    if (getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerStopped(cPtr_, this); else SwigContentEngineJNI.PlayerListener_playerStoppedSwigExplicitPlayerListener(cPtr_, this);
   }

  public void playerBlocked()
   {
    if (getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerBlocked(cPtr_, this); else SwigContentEngineJNI.PlayerListener_playerBlockedSwigExplicitPlayerListener(cPtr_, this);
   }

  public void playerUnblocked()
   {
    if (getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerUnblocked(cPtr_, this); else SwigContentEngineJNI.PlayerListener_playerUnblockedSwigExplicitPlayerListener(cPtr_, this);
   }

  public void playerPlaying()
   {
    if (getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerPlaying(cPtr_, this); else SwigContentEngineJNI.PlayerListener_playerPlayingSwigExplicitPlayerListener(cPtr_, this);
   }

  public void playerBuffering()
   {
    if (getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerBuffering(cPtr_, this); else SwigContentEngineJNI.PlayerListener_playerBufferingSwigExplicitPlayerListener(cPtr_, this);
   }

 }
