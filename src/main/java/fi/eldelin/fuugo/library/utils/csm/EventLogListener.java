/*
 * Handles the end of an event-log HTTP query by building a log message from the response body or
 * the query description; it changes no state.
 */
package fi.eldelin.fuugo.library.utils.csm;

import fi.eldelin.fuugo.utils.net.HttpQuery;

final class EventLogListener implements HttpQuery.EventListener
{
	EventLogListener(CsmClient client)
	{
		this.client = client;
	}

	@Override
	public final void onQueryFinished(HttpQuery query, boolean success)
	{
		if (success)
		{
			String msg = "... onFinished() - success: " + query.getResponseBody();
		}
		else
		{
			String msg = "... onFinished() - ERROR - " + query.describe();
		}
	}

	final CsmClient client;
}
