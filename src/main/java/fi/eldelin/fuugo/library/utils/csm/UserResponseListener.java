/*
 * Passes the user-info HTTP response on to the client code, or reports failure to the
 * UserListener.
 */
package fi.eldelin.fuugo.library.utils.csm;

import android.content.Context;

import fi.eldelin.fuugo.utils.login.KeyRing;
import fi.eldelin.fuugo.utils.net.HttpQuery;

final class UserResponseListener implements HttpQuery.EventListener
{
	UserResponseListener(CsmClient client, Context context,
	    fi.eldelin.fuugo.utils.login.KeyRing keyRing, CsmClient.UserListener listener)
	{
		this.client = client;
		this.context = context;
		this.ring = keyRing;
		this.listener = listener;
	}

	@Override
	public final void onQueryFinished(HttpQuery query, boolean success)
	{
		if (success)
		{
			String responseText = query.getResponseBody();
			// The context and key ring are handed on with the body, because
			// CsmClient.onUserInfoAvailable does the parsing and calls the listener itself.
			CsmClient.onUserInfoAvailable(context, ring, responseText, listener);
		}
		else
		{
			String msg = "onFinished() - ERROR - " + query.describe();
			// Failures become an Error with code 1000 and the text "Network error", carrying the
			// query's error message.
			fi.eldelin.fuugo.utils.Error error = new fi.eldelin.fuugo.utils.Error("Error!", "Network error", query.getErrorMessage(), 1000);
			listener.onUserError(error);
		}
	}

	final Context context;
	final CsmClient client;
	final KeyRing ring;
	final CsmClient.UserListener listener;
}
