/*
 * Finishes a CsmTracker commit started by commitWithListener. A successful HTTP query whose body
 * passes isValidResponse empties the tracker's event buffer. Any other outcome writes the unsent
 * events back to the tracker's preferences under "ev". Either way it resets played time, reopens
 * the tracker for events and then calls the optional listener.
 */
package fi.eldelin.fuugo.library.utils.csm;

import android.content.SharedPreferences;

import fi.eldelin.fuugo.utils.net.HttpQuery;

import org.json.JSONArray;

final class CommitResponseListener implements HttpQuery.EventListener
{
	CommitResponseListener(CsmTracker tracker, CsmTracker.CommitListener listener)
	{
		this.tracker = tracker;
		this.listener = listener;
	}

	@Override
	public final void onQueryFinished(HttpQuery query, boolean success)
	{
		boolean failed = false;
		if (success)
		{
			String responseText = query.getResponseBody();
			if (CsmTracker.isValidResponse(responseText))
			{
				tracker.events = new JSONArray();
			}
			else
			{
				failed = true;
				String msg = "onFinished() - ERROR - failed due to invalid response: " + responseText;
			}
		}
		else
		{
			failed = true;
			String msg = "onFinished() - ERROR - failed due to http error: " + query.describe();
		}
		if (failed)
		{
			if (tracker.preferences != null)
			{
				// keep the uncommitted events for the next commit
				tracker.restoreEvents();
				// tracker.events still holds the sent events because only a valid response clears
				// it. restoreEvents has first merged in any entries already saved.
				String str = tracker.events.toString();
				SharedPreferences.Editor editor = tracker.preferences.edit();
				editor.putString("ev", str);
				editor.commit();
			}
			tracker.events = new JSONArray();
		}
		tracker.playedTimeMs = 0;
		tracker.status = CsmTracker.Status.RECEIVING_EVENTS;
		if (listener != null)
		{
			listener.onCommitFinished();
		}
	}

	final CsmTracker tracker;
	final CsmTracker.CommitListener listener;
}
