package fi.eldelin.fuugo.template.api.contentsource;

import fi.eldelin.fuugo.utils.Error;

/**
 * ContentSource is the base interface for content sources.
 */
public interface ContentSource
{
  /**
   * Listener interface to provide updates. The callbacks come in the order of a content source's
   * life: open gives onCreated, search onInitialized, refresh onStarted, stop onStopped and reset
   * onDisposed; onError reports a failure on the way.
   */
  public interface Listener
  {
    /**
     * Content source has been loaded (open).
     */
    void onCreated(ContentSource contentSource);

    /**
     * Content source has been searched for content (search).
     */
    void onInitialized(ContentSource contentSource);

    /**
     * Content source is ready to serve content (refresh).
     */
    void onStarted(ContentSource contentSource);

    /**
     * Content source has been stopped (stop).
     */
    void onStopped(ContentSource contentSource);

    /**
     * Content source has been released for good (reset).
     */
    void onDisposed(ContentSource contentSource);

    /**
     * Error.
     */
    void onError(ContentSource contentSource, Error error);
  }


  /**
   * A failure to open is thrown as a checked ContentSourceException.
   */
  void open() throws ContentSourceException;

  /**
   * Bind callbacks (or stop using them).
   */
  void setListener(Listener listener);

  /**
   * Search for new content from the content source.
   */
  void search(String searchTerm);

  void refresh();

  void stop();

  /**
   * Resets this content source.
   */
  void reset();

  /**
   * Check if this content source is ready.
   */
  boolean isReady();

  /**
   * Return the name of this content source.
   */
  String getName();

  /**
   * Release this content source.
   */
  void release();

  /**
   * Checked exception that carries only a message. No cause or error code is kept.
   */
  public static class ContentSourceException extends Exception
  {
    public ContentSourceException(String message)
    {
      super(message);
    }
  }
}
