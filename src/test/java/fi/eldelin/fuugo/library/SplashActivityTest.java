package fi.eldelin.fuugo.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash as the manifest's application starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void engineLibrariesMissingFromTheLibFolderEndInTheFatalErrorOnTheSplash() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager()
				.findFragmentByTag("fi.eldelin.fuugo.library.tag.fatal.error.dialog");
		TextView body = (TextView) dialog.getDialog().findViewById(R.id.dialog_error_body);
		assertEquals("Failed to create and start CE! The application will close.", body.getText().toString());
	}
}
