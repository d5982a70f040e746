/*
 * Finishes a comment switch begun by CommentView.showNextComment: once the fade-out ends it
 * records the feed as current, fills the title, image and body views and fades animatorLayer back
 * in.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.utils.social.Feed;

final class FeedAnimationListener implements Animation.AnimationListener
{
  final CommentView commentView;
  final Feed feed;
  
  FeedAnimationListener(CommentView view, Feed feed)
  {
    this.commentView = view;
    this.feed = feed;
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // fade-out done: show the new feed and fade it in
    
    commentView.currentFeed = feed;

    commentView.titleView.setText(feed.getName());
    // The feed's id is used as the image key and its link as the body text.
    commentView.imageFetcher.loadImage(feed.getId(), commentView.imageView);
    commentView.bodyView.setText(feed.getLink());

    Animation fadeInAnimation = AnimationUtils.loadAnimation(commentView.getContext(), R.anim.fade_in);
    commentView.animatorLayer.startAnimation(fadeInAnimation);
    commentView.animatorLayer.setVisibility(View.VISIBLE);
  }
}
