/*
 * Java wrapper for a native listener that receives playlist updates and errors, with the same
 * ownership and connection handling as PlayerListener. Unlike PlayerListener, its notify methods
 * call the same native entry point whatever the runtime class.
 */
package fi.eldelin.ce;

public class PlaylistListener
 {
  protected boolean memOwn;

  public PlaylistListener(long cPtr, boolean memOwn)
   {
    this.memOwn = memOwn;
    cPtr_ = cPtr;
   }

  public static long getCPtr(PlaylistListener obj)
   {
    return (obj == null) ? 0 : obj.cPtr_;
   }

  protected void finalize()
   {
    delete();
   }

  public synchronized void delete()
   {
    if (cPtr_ != 0)
     {
      if (memOwn)
       {
        memOwn = false;
        SwigContentEngineJNI.delete_PlaylistListener(cPtr_);
       }
      cPtr_ = 0;
     }
   }

  protected void swigDirectorDisconnect()
   {
    memOwn = false;
    delete();
   }

  public void swigReleaseOwnership()
   {
    memOwn = false;
    SwigContentEngineJNI.PlaylistListener_change_ownership(this, cPtr_, false);
   }

  public void swigTakeOwnership()
   {
    memOwn = true;
    SwigContentEngineJNI.PlaylistListener_change_ownership(this, cPtr_, true);
   }
 
  public boolean equals(Object o)
   {
    boolean equal = false;
    if (o instanceof PlaylistListener)
     equal = ((PlaylistListener)o).cPtr_ == cPtr_;
    return equal;
   }

  public int hashCode()
   {
    return (int)cPtr_;
   }

  private long cPtr_;
  /**
   * Allocates a native listener owned by this wrapper and connects the two, passing memOwn.
   */
  public PlaylistListener()  { this(SwigContentEngineJNI.new_PlaylistListener(), true); SwigContentEngineJNI.PlaylistListener_director_connect(this, cPtr_, memOwn, true); }
  public void notifyPlaylistUpdated(Playlist pl)  { SwigContentEngineJNI.PlaylistListener_notifyPlaylistUpdated(cPtr_, this, Playlist.getCPtr(pl), pl); }
  /**
   * A null playlist is passed as address 0; appTag and error go through unchanged.
   */
  public void notifyPlaylistError(Playlist pl, String appTag, int error)  { SwigContentEngineJNI.PlaylistListener_notifyPlaylistError(cPtr_, this, Playlist.getCPtr(pl), pl, appTag, error); }
 }
