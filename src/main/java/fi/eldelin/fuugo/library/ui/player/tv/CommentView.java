/*
 * Rotates social feed entries in a panel, switching to the next one every 20 seconds with a fade.
 * setProviders must run after inflation and before start, which marks the view running and
 * requests feeds. resume posts a CommentRefreshRunnable, and each run calls showNextComment, which
 * fades out animatorLayer, lets FeedAnimationListener fill and fade in the new entry, and posts
 * the same runnable again. pause and stop clear every pending post on the shared handler, which
 * ends the rotation.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.utils.social.Feed;
import fi.eldelin.fuugo.utils.social.SocialProvider;

import java.util.Vector;

public class CommentView extends LinearLayout
{
  TextView titleView;
  TextView bodyView;
  ImageView imageView;
  View animatorLayer;

  private String query;
  private SocialProvider socialProvider;

  ImageFetcher imageFetcher;

  Vector<Feed> feeds;
  
  Handler handler;

  Feed currentFeed;
  
  private boolean running;
  
  // Fades out the current comment, shows the next one and schedules the following switch
  static void showNextComment(CommentView view, CommentRefreshRunnable runnable)
  {
    // indexOf gives -1 when currentFeed is null or gone, so the first feed is picked; with three
    // feeds and the current one at index 2, index becomes 3 and wraps to the first element. An
    // empty list makes firstElement throw.
    int index = view.feeds.indexOf( view.currentFeed ) + 1;
    
    Feed feed;
    
    if ( index < view.feeds.size() )
    {
      feed = view.feeds.get( index );
    }
    else
    {
      feed = view.feeds.firstElement();
    }
    
    Animation keyframeAnimator = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_out);
    keyframeAnimator.setAnimationListener( new FeedAnimationListener(view, feed) );
    view.animatorLayer.startAnimation(keyframeAnimator);
    
    // The layer stays hidden after the fade-out until FeedAnimationListener makes it visible with
    // the new entry.
    view.animatorLayer.setVisibility(View.INVISIBLE);
    
    // The delay is in milliseconds: the same runnable fires again in 20 seconds.
    view.handler.postDelayed(runnable, 20000L);
  }
  
  public CommentView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    
    query = "";
    feeds = new Vector<Feed>();
    handler = new Handler();
    
    currentFeed = null;
    
    running = false;
  }
  
  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    
    titleView = (TextView) findViewById(R.id.comment_title);
    imageView = (ImageView) findViewById(R.id.comment_image);
    bodyView = (TextView) findViewById(R.id.comment_body);
    animatorLayer = findViewById(R.id.comment_animator_layer);
  }
  
  public final void setProviders(SocialProvider provider, ImageFetcher fetcher)
  {
    socialProvider = provider;
    imageFetcher = fetcher;
    
    titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.logo_twitter, 0, 0, 0);
    titleView.setCompoundDrawablePadding( getResources().getDimensionPixelSize(R.dimen.spacer_medium) );
  }
  
  public final boolean isRunning()
  {
    return running;
  }
  
  public final void start(String q)
  {
    // With a disabled provider nothing happens and running stays false.
    if ( socialProvider.isEnabled() )
    {
      // running must be set before fadeIn, which does nothing otherwise.
      running = true;
      
      fadeIn();
      
      query = q;
      socialProvider.requestFeeds(query, new CommentFeedListener(this));
    }
  }
  
  public final void stop()
  {
    clearAnimation();
    
    // Removes every pending post, including the refresh runnable, so the rotation stops.
    handler.removeCallbacksAndMessages(null);
    setVisibility(View.INVISIBLE);
    
    running = false;
  }
  
  private void fadeIn()
  {
    if ( running )
    {
      animatorLayer.clearAnimation();
      clearAnimation();
      
      startAnimation( AnimationUtils.loadAnimation(getContext(), R.anim.fade_in) );
      animatorLayer.setVisibility(View.VISIBLE);
      setVisibility(View.VISIBLE);
    }
  }

  public final void resume()
  {
    if ( running )
    {
      fadeIn();
      
      // No refresh is scheduled until feeds holds entries, since showNextComment needs at least
      // one.
      if ( feeds.size() > 0 )
      {
        handler.postDelayed( new CommentRefreshRunnable(this), 20000L );
      }
    }
  }
  
  public final void pause()
  {
    // Pending posts are cleared even when not running; the fade-out only applies to a running
    // view.
    handler.removeCallbacksAndMessages(null);
    
    if ( running )
    {
      animatorLayer.clearAnimation();
      clearAnimation();
      
      startAnimation( AnimationUtils.loadAnimation(getContext(), R.anim.fade_out) );
      setVisibility(View.INVISIBLE);
    }
  }
}
