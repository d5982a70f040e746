/*
 * Stores the auth id that the socket client delivers on the front end. Once both a port of zero or
 * more and an auth id are known, it clears started. It then compares the auth id saved in default
 * shared preferences with the current one, saves the current one and calls onFrontEndChanged.
 * PortBoundListener runs the same steps on the port callback.
 */
package fi.eldelin.fuugo.octo.frontend;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import fi.eldelin.fuugo.videofrontend.FrontEndEventListener;

final class ConnectListener implements app.socket.callback.StatusListener
{
	ConnectListener(OctoFrontEnd frontEnd, Context context,
	    FrontEndEventListener listener)
	{
		this.frontEnd = frontEnd;
		this.context = context;
		this.listener = listener;
	}

    @Override
    public final void onSession(String authId)
    {
    	String msg = "onConnect() - " + "authId" + ": " + authId;
        frontEnd.authId = authId;
        // Both values are needed, so whichever of this callback and the port callback comes second
        // sends the notification.
        if (frontEnd.port >= 0 && frontEnd .authId != null)
        {
            frontEnd.started = false;
            boolean isAnotherDevice = false;

	        SharedPreferences ps = PreferenceManager.getDefaultSharedPreferences(context);
	        String oldAuthId = frontEnd.authId;

			String oldId = ps.getString("fi.eldelin.fuugo.frontend.authid.octo", "");
			// isAnotherDevice is true only when a non-empty saved id differs: saved "a" with
			// current "b" gives true, and nothing saved gives false.
			if (!oldId.isEmpty())
			{
				if (!oldId.equals(oldAuthId))
				{
					isAnotherDevice = true;
				}
			}

			String newId = frontEnd.authId;
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
	        editor.putString("fi.eldelin.fuugo.frontend.authid.octo", newId);
	        editor.commit();

	        listener.onFrontEndChanged(frontEnd, isAnotherDevice);
        }
    }

	final OctoFrontEnd frontEnd;
	final Context context;
	final FrontEndEventListener listener;
}
