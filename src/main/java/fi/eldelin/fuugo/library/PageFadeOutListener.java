package fi.eldelin.fuugo.library;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import fi.eldelin.fuugo.template.api.homescreen.Page;

/**
 * Once the launcher background has faded out, loads the page's background image (its
 * description) and fades it in.
 */
final class PageFadeOutListener implements Animation.AnimationListener
{
   final TvLauncherActivity activity;
   final Page               page;

   PageFadeOutListener(TvLauncherActivity activity, Page page)
   {
      this.activity = activity;
      this.page = page;
   }

   @Override
   public void onAnimationEnd(Animation animation)
   {
      activity.imageFetcher3.loadImage(page.getDescription(), activity.backgroundView);
      activity.backgroundView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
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
