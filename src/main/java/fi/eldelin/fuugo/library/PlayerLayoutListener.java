/*
 * Fixes the resizer view's size after its first layout pass. The listener removes itself so it
 * runs only once. It then pins the view to its measured width and height with new LinearLayout
 * params, which the activity also keeps in playerLayoutParams.
 */
package fi.eldelin.fuugo.library;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Layout listener for altering the player component.
 */
final class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final PlayerActivity2 playerActivity;
	
	PlayerLayoutListener(final PlayerActivity2 playerActivity) {
		super();
		this.playerActivity = playerActivity;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public final void onGlobalLayout() {
		// Below API 16, only the older, differently named removal method is available.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			// Deprecated in API level 16
			playerActivity.resizerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			playerActivity.resizerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		
		playerActivity.playerLayoutParams = new LinearLayout.LayoutParams(
				playerActivity.resizerView.getMeasuredWidth(), 
				playerActivity.resizerView.getMeasuredHeight());
		
		playerActivity.resizerView.setLayoutParams(playerActivity.playerLayoutParams);
	}
}
