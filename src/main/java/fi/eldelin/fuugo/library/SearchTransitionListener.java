/*
 * Animation listener that prepares search results directly from the item it holds when its
 * animation ends. If the item is a search container, it makes the result frame visible and clears
 * the result adapter. The item then becomes the activity's searchContainer and its results are
 * loaded.
 */
package fi.eldelin.fuugo.library;

import android.view.View;
import android.view.animation.Animation;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;

import java.util.Vector;

/**
 * Shows the result frame and starts loading search results once the animation ends.
 */

final class SearchTransitionListener implements Animation.AnimationListener
{
   final TvCatalogPageActivity activity;
   final MediaItem             item;

   SearchTransitionListener(TvCatalogPageActivity activity, MediaItem item)
   {
      this.activity = activity;
      this.item = item;
   }

   @Override
   public void onAnimationEnd(Animation animation)
   {
      // Other item types are ignored.
      if (item instanceof SearchContainer)
      {
         activity.findViewById(R.id.result_frame).setVisibility(View.VISIBLE);
         activity.resultAdapter.setItems(new Vector<MediaItem>());
         // The container is stored before loading, so code that reads activity.searchContainer,
         // such as the no-content toast, names this container.
         activity.searchContainer = (SearchContainer) item;
         activity.loadSearchResults(activity.searchContainer);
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
