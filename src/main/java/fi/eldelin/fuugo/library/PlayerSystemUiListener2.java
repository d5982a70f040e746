package fi.eldelin.fuugo.library;

import android.view.View;

/**
 * System UI visibility listener for the player; visibility changes are ignored.
 */
final class PlayerSystemUiListener2 implements View.OnSystemUiVisibilityChangeListener {

	final PlayerActivity2 playerActivity;
	
	/**
	 * Creates a new listener for the player activity.
	 * @param activity provided activity to listen on
	 */
	PlayerSystemUiListener2(final PlayerActivity2 activity) {
		super();
		this.playerActivity = activity;
	}

	/**
	 * Empty body: visibility flags are received, but the player layout is left unchanged.
	 */
	@Override
	public final void onSystemUiVisibilityChange(final int visibility) {
	}
}
