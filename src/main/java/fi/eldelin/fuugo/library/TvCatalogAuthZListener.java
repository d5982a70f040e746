package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/** Implements the listener for the authorization result of a clicked media item */ 
final class TvCatalogAuthZListener implements AuthZListener {
	
	// variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent click listener */
        final TvCatalogItemClickListener clickListener;
        
        /** Media item on which the authorization has been requested */
        final MediaItem mediaItem;
        
   	// code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        TvCatalogAuthZListener(TvCatalogItemClickListener clickListener, MediaItem mediaItem) {
            super();
            this.clickListener = clickListener;
            // The item is stored here because the status callback carries only the VideoStatus.
            this.mediaItem = mediaItem;
        }

		/** Called when authorization response has been received */
		@Override
		public final void onVideoStatus(VideoStatus status) {
			// The activity is reached through the click listener, which this object keeps alive
			// until the callback arrives.
			clickListener.activity.goToNextActivity(mediaItem, status);
		}
		
}
