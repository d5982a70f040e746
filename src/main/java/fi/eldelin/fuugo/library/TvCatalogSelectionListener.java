package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/** Implements the listener for changes in the selected list item */ 
final class TvCatalogSelectionListener implements AdapterView.OnItemSelectedListener {
	
	// variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent activity */
        final TvCatalogPageActivity activity;
        
   	// code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        TvCatalogSelectionListener(TvCatalogPageActivity activity) {
            super();
            this.activity = activity;
        }

		/** Called when an item is selected */
		@Override
		public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// position indexes searchItems directly, so that list must keep the same order as the
			// adapter.
			final MediaItem mediaItem = activity.searchItems.get(position);
    		activity.fadeOutBackground(mediaItem, position);
		}

		/** Called when no item at all is selected */
		@Override
		public final void onNothingSelected(AdapterView<?> parent) {
			// don't do anything
		}
		
}
