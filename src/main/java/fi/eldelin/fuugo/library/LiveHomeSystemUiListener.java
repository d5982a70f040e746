/*
 * Releases the LiveHomeActivity player when the system UI visibility flags drop to zero;
 * HIDE_NAVIGATION alone and any other mix are ignored.
 */
package fi.eldelin.fuugo.library;

import android.view.View;

final class LiveHomeSystemUiListener implements View.OnSystemUiVisibilityChangeListener{
	final LiveHomeActivity activity;
	
	LiveHomeSystemUiListener(final LiveHomeActivity activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onSystemUiVisibilityChange(final int visibility) {
		if(visibility == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION){
			return;
		}
		if(visibility == 0){
			activity.playerFragment.release();
		}
	}
}
