package fi.eldelin.fuugo.library;

import android.view.animation.Animation;

/**
 * Starts the fade-in of the splash message once its fade-out has ended.
 */
final class FadeOutListener implements Animation.AnimationListener
{
   final SplashActivity activity;
   final Animation      fadeIn;

   FadeOutListener(SplashActivity activity, Animation fadeIn)
   {
      this.activity = activity;
      this.fadeIn = fadeIn;
   }

   @Override
   public void onAnimationEnd(Animation animation)
   {
      activity.messageBox.startAnimation(fadeIn);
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
