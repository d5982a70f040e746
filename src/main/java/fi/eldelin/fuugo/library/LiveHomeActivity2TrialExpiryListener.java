/*
 * Handles the result of a trial expiry check in LiveHomeActivity2. Playback may be stopped first,
 * and then either the trial-expired view or any message for the item is shown.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class LiveHomeActivity2TrialExpiryListener implements AuthZListener{
	final MediaItem item;
	final LiveHomeActivity2 activity;
	
	LiveHomeActivity2TrialExpiryListener(final LiveHomeActivity2 activity, MediaItem item){
		this.activity = activity;
		this.item = item;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onVideoStatus(final VideoStatus status) {
		String logMessage = "checkTrialExpiry() - "+status;
		// Playback is dealt with for every status before the code chooses which message to show.
		activity.stopPlaybackIfNeeded2(status);
		if(status == VideoStatus.TRIAL_PERIOD_HAS_EXPIRED){
			// The page and section come from the intent's data address extra, with the content id
			// replaced by the current video's id, so that extra must be present.
			DataAddress contextAddress = activity.getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
			contextAddress = DataAddress.forContentOnly(contextAddress.getPage(), contextAddress.getSection(), activity.currentVideo.getId());
			activity.showTrialExpired(contextAddress);
        } else{
        	activity.showCsmMessageIfAny2(item);
        }
	}
}
