/*
 * Stand-in for the system's activity starts (a host shadow, used by the start and the tests):
 * the system's part in Activity.startActivityIfNeeded, which asks the activity manager directly and
 * so goes past Robolectric's record of started activities: an activity of another class starts as
 * startActivityForResult starts it (Device.java then builds it); one of the caller's own class is
 * not needed, and nothing starts.
 */
package host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class ShadowActivityStarts extends ShadowActivity {

	@Implementation
	protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
		ComponentName target = intent.getComponent();
		if (target != null && target.getClassName().equals(realActivity.getClass().getName()))
			return false;
		realActivity.startActivityForResult(intent, requestCode, options);
		return true;
	}
}
