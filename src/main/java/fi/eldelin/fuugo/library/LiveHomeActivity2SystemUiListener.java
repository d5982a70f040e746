/*
 * Releases the LiveHomeActivity2 player when the system UI visibility flags drop to zero.
 */
package fi.eldelin.fuugo.library;

import android.view.View;

final class LiveHomeActivity2SystemUiListener implements View.OnSystemUiVisibilityChangeListener{
	final LiveHomeActivity2 activity;
	
	LiveHomeActivity2SystemUiListener(final LiveHomeActivity2 activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onSystemUiVisibilityChange(final int visibility) {
		// The flags are compared as a whole: HIDE_NAVIGATION alone returns early, zero releases
		// the player, and any other mix does nothing.
		if(visibility == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION){
			return;
		}
		if(visibility == 0){
			activity.playerFragment.release();
		}
	}
}
