package fi.eldelin.fuugo.library;

import android.view.animation.Animation;

/**
 * Once the search list has slid back in, selects the search container whose results were shown.
 */
final class SearchListAnimationListener implements Animation.AnimationListener
{
   final TvCatalogAnimationListener parent;

   SearchListAnimationListener(TvCatalogAnimationListener parent)
   {
      this.parent = parent;
   }

   @Override
   public void onAnimationEnd(Animation animation)
   {
      TvCatalogPageActivity activity = parent.activity;
      int position = activity.searchItems.indexOf(activity.searchContainer);
      if (position >= 0)
      {
         activity.searchList.setSelection(position);
      }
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
