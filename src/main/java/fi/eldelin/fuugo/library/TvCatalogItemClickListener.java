/*
 * Starts an authorization request when a result list item is clicked. The clicked media item is
 * looked up in the activity's resultItems and passed to requestAuthorization along with a
 * TvCatalogAuthZListener, which later hands the answer to goToNextActivity.
 */
package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/** Implements the listener for clicks on result list items */ 
final class TvCatalogItemClickListener implements AdapterView.OnItemClickListener {
	
	// variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent activity */
        final TvCatalogPageActivity activity;
        
   	// code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        TvCatalogItemClickListener(TvCatalogPageActivity activity) {
            super();
            this.activity = activity;
        }
	
		/** Called when an item is clicked */
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The adapter position is used directly as an index into resultItems, so the list must
			// show items in the same order as that collection.
			final MediaItem mediaItem = activity.resultItems.get(position);
			// A fresh listener is made for each click, so each response carries the item it was
			// requested for.
			activity.requestAuthorization(mediaItem, new TvCatalogAuthZListener(this, mediaItem));
		}
		
}
