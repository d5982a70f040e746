/*
 * When its animation ends, starts a slide-out-to-right animation on the activity's search list and
 * hides that list. It chains a SearchResultAnimationListener, which reads this object's activity
 * and item fields to load search results once the slide-out finishes.
 */
package fi.eldelin.fuugo.library;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Starts sliding the search list out once the animation ends.
 */

final class CatalogTransitionOutListener implements Animation.AnimationListener
{
   final TvCatalogPageActivity activity;
   final MediaItem             item;

   CatalogTransitionOutListener(TvCatalogPageActivity activity, MediaItem item)
   {
      this.activity = activity;
      this.item = item;
   }

   @Override
   public void onAnimationEnd(Animation animation)
   {
      Animation animationB = AnimationUtils.loadAnimation(activity, R.anim.transition_out_from_right);
      // The chained listener is given this object rather than just the item, because it reaches
      // both the activity and the item through it.
      animationB.setAnimationListener(new SearchResultAnimationListener(this));
      activity.searchList.startAnimation(animationB);
      activity.searchList.setVisibility(View.INVISIBLE);
   }

   @Override
   public void onAnimationRepeat(Animation animation)
   {
   }

   @Override
   public void onAnimationStart(Animation animation)
   {
   }
}
