package fi.eldelin.fuugo.template.api.contentsource;

import fi.eldelin.fuugo.utils.Error;

/**
 * ContentSource is the base interface for content sources.
 */
public interface ContentSource
{
  /**
   * Listener interface to provide updates.
   */
  public interface Listener
  {
    /**
     * Content has been updated.
     */
    void onUpdated(ContentSource contentSource);

    /**
     * Operation started.
     */
    void onStarted2(ContentSource contentSource);

    /**
     * Operation cancelled.
     */
    void onCancelled(ContentSource contentSource);

    /**
     * Error.
     */
    void onError2(ContentSource contentSource, Error error);

    /**
     * Content source has been loaded.
     */
    void onLoaded(ContentSource contentSource);

    /**
     * Content source has been reset.
     */
    void onReset(ContentSource contentSource);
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
