/*
 * Second step of the catalog transition. When the slide-out ends and the parent's item is a search
 * container, it shows the result frame and empties the result adapter. It then stores the
 * container on the activity and loads that container's results.
 */
package fi.eldelin.fuugo.library;

import android.view.View;
import android.view.animation.Animation;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;

import java.util.Vector;

/**
 * Shows the result frame and starts loading search results once the slide-out ends.
 */

final class SearchResultAnimationListener implements Animation.AnimationListener
{
   final CatalogTransitionOutListener parent;

   SearchResultAnimationListener(CatalogTransitionOutListener parent)
   {
      this.parent = parent;
   }

   @Override
   public void onAnimationEnd(Animation animationB)
   {
      // Any other item type ends the chain here with nothing shown.
      if (parent.item instanceof SearchContainer)
      {
         parent.activity.findViewById(R.id.result_frame).setVisibility(View.VISIBLE);
         // A fresh empty vector clears earlier results before the new load starts.
         parent.activity.resultAdapter.setItems(new Vector<MediaItem>());
         parent.activity.searchContainer = (SearchContainer) parent.item;
         parent.activity.loadSearchResults(parent.activity.searchContainer);
      }
   }

   @Override
   public void onAnimationRepeat(Animation animationB)
   {
   }

   @Override
   public void onAnimationStart(Animation animationB)
   {
   }
}
