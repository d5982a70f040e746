/*
 * Wraps a native player behind a long address so Java code can create, drive and query media
 * playback through static native calls in SwigContentEngineJNI. Each instance method passes cPtr_
 * and the wrapper itself to the matching native function, so every call depends on cPtr_ still
 * holding a live address; after delete() it is 0. Factory methods and getters that return wrappers
 * build them with memOwn false. The language lists come back as vectors built with true as their
 * second argument. PlayerType maps native integer codes to constants.
 */
package fi.eldelin.ce;

public class Player
 {
  /**
   * When true, delete() frees the native player; when false, delete() only forgets the address.
   */
  protected boolean memOwn;

  /**
   * Takes an existing native address and allocates nothing; passing memOwn true makes this wrapper
   * responsible for freeing it.
   */
  public Player(long cPtr, boolean memOwn)
   {
    this.memOwn = memOwn;
    cPtr_ = cPtr;
   }

  /**
   * Null maps to address 0, which is what the native calls receive when a null Player is passed,
   * for example to destroySecondaryPlayer.
   */
  public static long getCPtr(Player obj)
   {
    return (obj == null) ? 0 : obj.cPtr_;
   }

  /**
   * Runs delete() at finalization, so an owned native player is freed when the garbage collector
   * finalizes the wrapper.
   */
  protected void finalize()
   {
    delete();
   }

  /**
   * Synchronized so a user call and the finalizer cannot both pass the memOwn check. memOwn is
   * cleared before the native free and cPtr_ is zeroed after it, so a second call does nothing.
   */
  public synchronized void delete()
   {
    if (cPtr_ != 0)
     {
      if (memOwn)
       {
        memOwn = false;
        SwigContentEngineJNI.delete_Player(cPtr_);
       }
      cPtr_ = 0;
     }
   }
 
  /**
   * Identity is the native address: two wrappers around the same native player, for example from
   * two separate getters, are equal. After delete() cPtr_ is 0, so deleted wrappers compare equal
   * to each other.
   */
  public boolean equals(Object o)
   {
    boolean equal = false;
    if (o instanceof Player)
     equal = ((Player)o).cPtr_ == cPtr_;
    return equal;
   }

  /**
   * Keeps only the low 32 bits of the address; equal addresses still give equal hashes, which
   * keeps it consistent with equals.
   */
  public int hashCode()
   {
    return (int)cPtr_;
   }

  private long cPtr_;
  /**
   * Returns null when the native side yields address 0. The wrapper is built with memOwn false, so
   * neither delete() nor finalization frees the native player.
   */
  public static Player createPlayer(AvContent _content, SWIGTYPE_p_void vwh, PlayerListener listener)
   {
    long cPtr = SwigContentEngineJNI.Player_createPlayer(AvContent.getCPtr(_content), _content, SWIGTYPE_p_void.getCPtr(vwh), PlayerListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new Player(cPtr, false);
   }

  public static Player createTeletextPlayer(AvContent _content, SWIGTYPE_p_void vwh, PlayerListener listener)
   {
    long cPtr = SwigContentEngineJNI.Player_createTeletextPlayer(AvContent.getCPtr(_content), _content, SWIGTYPE_p_void.getCPtr(vwh), PlayerListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new Player(cPtr, false);
   }

  public static Player createSecondaryPlayer(AvContent content, SWIGTYPE_p_void vwh, PlayerListener listener)
   {
    long cPtr = SwigContentEngineJNI.Player_createSecondaryPlayer(AvContent.getCPtr(content), content, SWIGTYPE_p_void.getCPtr(vwh), PlayerListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new Player(cPtr, false);
   }

  public static boolean destroySecondaryPlayer(Player player)  { return SwigContentEngineJNI.Player_destroySecondaryPlayer(Player.getCPtr(player), player); }
  /**
   * Static, so it classifies content without a player; an unknown native code makes swigToEnum
   * throw IllegalArgumentException.
   */
  public static Player.PlayerType getPlayerType(AvContent content)  { return Player.PlayerType.swigToEnum(SwigContentEngineJNI.Player_getPlayerType(AvContent.getCPtr(content), content)); }
  public Player.PlayerType getType()  { return Player.PlayerType.swigToEnum(SwigContentEngineJNI.Player_getType(cPtr_, this)); }
  public void setCanvas(Canvas canvas)  { SwigContentEngineJNI.Player_setCanvas(cPtr_, this, Canvas.getCPtr(canvas), canvas); }
  /**
   * Returns null for address 0; the Canvas wrapper is built with false, so it does not free the
   * native canvas.
   */
  public Canvas getCanvas()
   {
    long cPtr = SwigContentEngineJNI.Player_getCanvas(cPtr_, this);
    return (cPtr == 0) ? null : new Canvas(cPtr, false);
   }

  public boolean start(boolean flush)  { return SwigContentEngineJNI.Player_start(cPtr_, this, flush); }
  public boolean stop()  { return SwigContentEngineJNI.Player_stop(cPtr_, this); }
  public boolean pause(boolean pause)  { return SwigContentEngineJNI.Player_pause(cPtr_, this, pause); }
  public boolean play()  { return SwigContentEngineJNI.Player_play(cPtr_, this); }
  public boolean setSize(long width, long height)  { return SwigContentEngineJNI.Player_setSize(cPtr_, this, width, height); }
  public boolean setVolume(short percentage)  { return SwigContentEngineJNI.Player_setVolume(cPtr_, this, percentage); }
  public short getVolume()  { return SwigContentEngineJNI.Player_getVolume(cPtr_, this); }
  public boolean setMute(boolean mute)  { return SwigContentEngineJNI.Player_setMute(cPtr_, this, mute); }
  public boolean isMuted()  { return SwigContentEngineJNI.Player_isMuted(cPtr_, this); }
  /**
   * The vector wrapper is built with true as its second argument, unlike getCanvas and getContent,
   * which pass false.
   */
  public VectorStr getAudioLanguages()  { return new VectorStr(SwigContentEngineJNI.Player_getAudioLanguages(cPtr_, this), true); }
  public VectorStr getSubtitleLanguages()  { return new VectorStr(SwigContentEngineJNI.Player_getSubtitleLanguages(cPtr_, this), true); }
  public String getSelectedAudioLanguage()  { return SwigContentEngineJNI.Player_getSelectedAudioLanguage(cPtr_, this); }
  public String getSelectedSubtitleLanguage()  { return SwigContentEngineJNI.Player_getSelectedSubtitleLanguage(cPtr_, this); }
  public static long getStreamingTransportSupport()  { return SwigContentEngineJNI.Player_getStreamingTransportSupport(); }
  public static long getStreamingFormatSupport()  { return SwigContentEngineJNI.Player_getStreamingFormatSupport(); }
  public void seek(long time)  { SwigContentEngineJNI.Player_seek(cPtr_, this, time); }
  public void drag(long time)  { SwigContentEngineJNI.Player_drag(cPtr_, this, time); }
  public long getDuration()  { return SwigContentEngineJNI.Player_getDuration(cPtr_, this); }
  public long getCurrentPos()  { return SwigContentEngineJNI.Player_getCurrentPos(cPtr_, this); }
  public double getProgressRatio()  { return SwigContentEngineJNI.Player_getProgressRatio(cPtr_, this); }
  public long bytesTotal()  { return SwigContentEngineJNI.Player_bytesTotal(cPtr_, this); }
  public long bytesLoaded()  { return SwigContentEngineJNI.Player_bytesLoaded(cPtr_, this); }
  public long bytesStart()  { return SwigContentEngineJNI.Player_bytesStart(cPtr_, this); }
  public long getBufferBegin()  { return SwigContentEngineJNI.Player_getBufferBegin(cPtr_, this); }
  public long getBufferEnd()  { return SwigContentEngineJNI.Player_getBufferEnd(cPtr_, this); }
  public boolean setTeletextPage(long page, long subpage)  { return SwigContentEngineJNI.Player_setTeletextPage(cPtr_, this, page, subpage); }
  /**
   * cmd must not be null, because its swigValue() is read before the native call.
   */
  public boolean changeTeletextPage(CeTeletextPageCmd cmd)  { return SwigContentEngineJNI.Player_changeTeletextPage(cPtr_, this, cmd.swigValue()); }
  public AvContent getContent()
   {
    long cPtr = SwigContentEngineJNI.Player_getContent(cPtr_, this);
    return (cPtr == 0) ? null : new AvContent(cPtr, false);
   }

  public void changeAudioLanguage(String lang)  { SwigContentEngineJNI.Player_changeAudioLanguage(cPtr_, this, lang); }
  public void changeSubtitleLanguage(String lang)  { SwigContentEngineJNI.Player_changeSubtitleLanguage(cPtr_, this, lang); }

  /**
   * Enum-style class for native player kinds. CANVAS takes its code from the native side and the
   * others count on from it: if the native code is 0, the codes are 0, 1, 2 and 3.
   */
  public static final class PlayerType
   {
    public final static Player.PlayerType CANVAS = new Player.PlayerType("PLAYER_TYPE_CANVAS",SwigContentEngineJNI.Player_PLAYER_TYPE_CANVAS_get());
    public final static Player.PlayerType EXTERNAL = new Player.PlayerType("PLAYER_TYPE_EXTERNAL");
    public final static Player.PlayerType WEB = new Player.PlayerType("PLAYER_TYPE_WEB");
    public final static Player.PlayerType STREAM = new Player.PlayerType("PLAYER_TYPE_STREAM");

    public final int swigValue()
     {
      return swigValue;
     }

    public final String toString()
     {
      return swigName;
     }

    /**
     * Tries the array slot whose index equals the code first, then scans. Example: codes 0 to 3
     * hit their slots directly; if CANVAS were 5, the codes would be 5 to 8, so 5 fails the length
     * check against 4 and the scan finds it.
     */
    public static PlayerType swigToEnum(int swigValue)
     {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + PlayerType.class + " with value " + swigValue);
     }

    /**
     * Takes the next code from swigNext and advances the counter.
     */
    private PlayerType(String swigName)
     {
      this.swigName = swigName;
      this.swigValue = swigNext++;
     }

    /**
     * Sets the code explicitly and makes the next one-argument constructor continue at that code
     * plus one.
     */
    private PlayerType(String swigName, int swigValue)
     {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
     }

    private PlayerType(String swigName, PlayerType swigEnum)
     {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
     }

    private static PlayerType[] swigValues = { CANVAS, EXTERNAL, WEB, STREAM };
    /**
     * Static fields initialize in textual order, so this initializer runs after the constants
     * above and resets the counter without changing any code they already hold.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
   }

 }
