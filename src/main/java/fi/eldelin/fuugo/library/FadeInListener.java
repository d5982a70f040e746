package fi.eldelin.fuugo.library;

import android.view.animation.Animation;

/**
 * Starts the fade-out of the splash message once its fade-in has ended.
 */
final class FadeInListener implements Animation.AnimationListener
{
   final SplashActivity activity;
   final Animation      fadeOut;

   FadeInListener(SplashActivity activity, Animation fadeOut)
   {
      this.activity = activity;
      this.fadeOut = fadeOut;
   }

   @Override
   public void onAnimationEnd(Animation animation)
   {
      activity.messageBox.startAnimation(fadeOut);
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
