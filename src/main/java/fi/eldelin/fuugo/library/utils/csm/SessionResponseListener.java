/*
 * Turns the session HTTP response into a SessionListener callback. A session id parsed by
 * CsmClient.parseSessionId goes to onSessionIdReceived.
 */
package fi.eldelin.fuugo.library.utils.csm;

import fi.eldelin.fuugo.utils.net.HttpQuery;

import org.json.JSONException;

final class SessionResponseListener implements HttpQuery.EventListener
{
	SessionResponseListener(CsmClient client, CsmClient.SessionListener listener)
	{
		this.client = client;
		this.listener = listener;
	}

	@Override
	public final void onQueryFinished(HttpQuery query, boolean success)
	{
		if (success)
		{
			String responseText = query.getResponseBody();
			try
			{
				String sessionId = CsmClient.parseSessionId(responseText);
				String msg = "onFinished() - obtained session id: " + sessionId;
				listener.onSessionIdReceived(sessionId);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				String msg = "onFinished() - ERROR - " + responseText;
				listener.onSessionSuccess();
			}
		}
		else
		{
			String msg = "onFinished() - ERROR - " + query.describe();
			// HTTP failures are reported as an Error with code 1002 and the query's error message.
			fi.eldelin.fuugo.utils.Error error = new fi.eldelin.fuugo.utils.Error("Error!", "Unable to get session", query.getErrorMessage(), 1002);
			listener.onSessionError(error);
		}
	}

	final CsmClient client;
	final CsmClient.SessionListener listener;
}
