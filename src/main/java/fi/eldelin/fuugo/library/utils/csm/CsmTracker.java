/*
 * Collects play events in a JSON array and sends them, together with a user block, to a server as
 * a POST parameter. addPlayEvent merges repeated plays of one URL into a single event at five
 * seconds per call, and commits when the buffer reaches bufferSize or played time reaches the
 * commit interval. status gates the flow: events are accepted only in RECEIVING_EVENTS, and a
 * commit holds COMMIT_IN_PROGRESS until CommitResponseListener or the no-server path switches
 * back. Events that could not be sent wait in SharedPreferences under "ev" and are merged back by
 * restoreEvents before the next payload is built.
 */
package fi.eldelin.fuugo.library.utils.csm;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import fi.eldelin.fuugo.utils.net.PostQuery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CsmTracker
{
	public enum Status
	{
		OFFLINE,
		RECEIVING_EVENTS,
		COMMIT_IN_PROGRESS
	}

	public interface CommitListener
	{
		public void onCommitFinished();
	}

	static public boolean isEnabled()
	{
		return instance != null;
	}

	static public CsmTracker get()
	{
		if (instance == null)
		{
			throw new IllegalStateException("You must call enable() first!");
		}
		return instance;
	}

	static public int getDefaultIntervalMs()
	{
		return 5000;
	}

	public final void setCommitIntervalInMs(int msec)
	{
		String msg = "setCommitIntervalInMs() - " + msec;
		// Values below one minute are raised, so 30000 becomes 60000 while 90000 is kept.
		if (msec >= 60 * 1000)
		{
			commitIntervalMs = msec;
		}
		else
		{
			commitIntervalMs = 60 * 1000;
		}
	}

	public final void setBufferSize(int size)
	{
		String msg = "setBufferSize() - " + size;
		// Zero or negative sizes are ignored and the previous size stays.
		if (size > 0)
		{
			bufferSize = size;
		}
	}

	public final void setServer(String server)
	{
		String msg = "setServer() - " + server;
		this.server = server;
	}

	public final void setUser(String login)
	{
		user = login;
	}

	public final void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public final void setAuthenticationId(String authenticationId)
	{
		this.authenticationId = authenticationId;
	}

	public String toString()
	{
		return "Tracker@tag=" + tag + ", user=" + user;
	}

	public final void initPreferences(Application application)
	{
		preferences = application.getSharedPreferences("tracker", Context.MODE_PRIVATE);
	}

	public final void addPlayEvent(String url)
	{
		// status starts as null, so events are dropped until a commit has returned the tracker to
		// RECEIVING_EVENTS. Events that arrive while a commit is pending are dropped as well.
		if (status == Status.RECEIVING_EVENTS)
		{
			try
			{
				JSONObject play = findPlayEvent(url);

				if (play == null)
				{
					play = new JSONObject();
					play.put("type", "play");
					play.put("url", url);
					play.put("duration", 0);
					events.put(play);
				}
				// The time is overwritten on every call, so a merged event carries the time of its
				// latest play.
				play.remove("time");
				play.put("time", System.currentTimeMillis());
				// each play event counts as five seconds of playing
				int duration = play.getInt("duration") + 5;
				play.remove("duration");
				play.put("duration", duration);
				// Example: with the interval at 60000 and a small buffer, twelve calls add 12 ×
				// 5000 = 60000 ms, and the twelfth call commits.
				playedTimeMs += 5000;
				String msg = "addPlayEvent() - " + play.toString();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			boolean commit = false;
			// An empty buffer never commits. The size check is tested before the time check, but
			// both lead to the same commit.
			if (events.length() != 0)
			{
				if (events.length() >= bufferSize)
				{
					commit = true;
				}
				else if (playedTimeMs >= commitIntervalMs)
				{
					String msg = "... played time: " + playedTimeMs;
					msg = "... commit interval: " + commitIntervalMs;
					commit = true;
				}
			}
			if (commit)
			{
				commitWithListener(commitListener);
			}
		}
		else
		{
			String msg = "addPlayEvent() - event ignored: " + status;
		}
	}

	/**
	 * Scans the buffer, comparing URLs exactly. Returns the first match, or null when there is
	 * none or the array cannot be read.
	 */
	private JSONObject findPlayEvent(String url)
	{
		try
		{
			for (int i = 0; i < events.length(); ++i)
			{
				JSONObject play = (JSONObject)events.get(i);
				String eventUrl = (String)play.get("url");
				if (eventUrl.compareTo(url) == 0)
				{
					return play;
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public final void commit()
	{
		commitWithListener(null);
	}

	public final void commitWithListener(CommitListener listener)
	{
		// Set first so that addPlayEvent ignores events while the request is pending.
		status = Status.COMMIT_IN_PROGRESS;
		if (server != null)
		{
			PostQuery query = new PostQuery(server);
			// Saved events are merged in before the payload is built, and preferences are cleared
			// afterwards so they are not merged twice. CommitResponseListener writes them back if
			// the request fails.
			restoreEvents();
			String payload = buildPayload();
			SharedPreferences.Editor editor = preferences.edit();
			editor.clear();
			editor.commit();
	    	query.addParam("data", payload);
			query.send(new CommitResponseListener(this, listener));
		}
		else
		{
			// Without a server nothing is sent and the buffer is kept. The tracker returns
			// straight to receiving events and still notifies the listener.
			status = Status.RECEIVING_EVENTS;
			if (listener != null)
			{
				listener.onCommitFinished();
			}
		}
	}

	/* package */ void restoreEvents()
	{
		// Appends saved events after the current ones without checking for duplicates; entries
		// that cannot be read are skipped.
		JSONArray previous = loadSavedEvents();
		if (previous != null)
		{
			String msg = "appendRestoredEvents() - found: " + previous.toString();
			for (int i = 0; i < previous.length(); ++i)
			{
				try
				{
					JSONObject event = (JSONObject)previous.get(i);
					events.put(event);
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	private JSONArray loadSavedEvents()
	{
		JSONArray previous = null;
		if (preferences != null)
		{
			// An absent or empty entry and an unparsable string both yield null.
			String str = preferences.getString("ev", "");
			if (!str.isEmpty())
			{
				try
				{
					previous = new JSONArray(str);
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		return previous;
	}

	/* package */ static boolean isValidResponse(String responseText)
	{
		try
		{
			JSONObject responseObject = new JSONObject(responseText);
			String msg = "validate() - " + responseObject;
			// Only a JSON object whose "status" string equals "ok" counts. Invalid JSON or a
			// missing status returns false.
			if (responseObject.getString("status").compareTo("ok") == 0)
			{
				return true;
			}
		}
		catch (JSONException e)
		{
			String msg = "validate() -  WARNING - " + responseText;
			e.printStackTrace();
		}
		return false;
	}

	private String buildPayload()
	{
		// Payload shape: {"user": {"username", "device_id", "authentication_id"}, "events":
		// [...]}.
		JSONObject container = new JSONObject();
		JSONObject userObject = new JSONObject();
		try
		{
			userObject.put("username", user);
			userObject.put("device_id", deviceId);
			userObject.put("authentication_id", authenticationId);
			container.put("user", userObject);
			container.put("events", events);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		String msg = "collect() - " + container.toString();
		return container.toString();
	}

	private int commitIntervalMs;
	private int bufferSize;
	private String authenticationId;
	private String deviceId;
	private String server;
	private String user;
	private String tag;

	private CommitListener commitListener;
	/**
	 * Shared with CommitResponseListener, which replaces the buffer and resets status and
	 * playedTimeMs after each commit. preferences stays null until initPreferences, and while it
	 * is null, loading and saving of events are skipped.
	 */
	JSONArray events = new JSONArray();
	Status status;
	int playedTimeMs;
	SharedPreferences preferences;

	private static CsmTracker instance;
}
