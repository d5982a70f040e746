/*
 * Handler task that moves a CommentView to its next comment; it holds the view weakly, does
 * nothing once the view is collected, and passes itself along so it gets posted again.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import java.lang.ref.WeakReference;

final class CommentRefreshRunnable implements Runnable
{
  private final WeakReference<CommentView> viewRef;
  
  public CommentRefreshRunnable(CommentView view)
  {
    viewRef = new WeakReference<CommentView>(view);
  }
  
  @Override
  public final void run()
  {
    CommentView view = viewRef.get();
    if ( view != null )
    {
      CommentView.showNextComment(view, this);
    }
  }
}
