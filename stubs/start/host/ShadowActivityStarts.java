package host;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part for an activity that asks the system to start another one only if needed:
 * Android's activity manager starts it (the activity on top is never the target here), while
 * Robolectric's answers without starting anything. The start goes the way of startActivityForResult,
 * where the system (host.Device) finds it.
 */
@Implements(Activity.class)
public class ShadowActivityStarts extends ShadowActivity {

	@RealObject
	private Activity activity;

	@Implementation
	protected boolean startActivityIfNeeded(Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
		return true;
	}
}
