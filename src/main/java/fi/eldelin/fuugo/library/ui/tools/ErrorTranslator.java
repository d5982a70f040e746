package fi.eldelin.fuugo.library.ui.tools;

import android.content.Context;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.utils.Error;

/**
 * Turns the message keys that the loaders and the content source put into errors into the
 * application's texts. Code and details stay; text that is no known key stays as it is.
 */
public final class ErrorTranslator {

	private ErrorTranslator() {
	}

	public static Error translate(Context context, Error error) {
		return new Error(translate(context, error.getTitle()), translate(context, error.getMessage()),
				error.getDetails(), error.getErrorCode());
	}

	private static String translate(Context context, String key) {
		int id;
		if ("fi.eldelin.fuugo.homescreenloader.error.problem.update.failed".equals(key)) {
			id = R.string.homescreen_update_failed;
		} else if ("fi.eldelin.fuugo.homescreenloader.error.reason.network.problem".equals(key)) {
			id = R.string.failed_no_connection;
		} else if ("fi.eldelin.fuugo.homescreenloader.error.reason.malformed.xml".equals(key)) {
			id = R.string.malformed_xml;
		} else if ("fi.eldelin.fuugo.contentsource.error.problem.inactive".equals(key)) {
			id = R.string.activation_network_error;
		} else {
			return key;
		}
		return context.getResources().getString(id);
	}
}
