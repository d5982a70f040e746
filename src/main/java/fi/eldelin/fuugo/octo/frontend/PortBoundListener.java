/*
 * Stores the port that the client launcher bound on the front end. Once the port is zero or more
 * and an auth id is already known, it clears started. It then compares the auth id saved in
 * default shared preferences with the current one, saves the current one and calls
 * onFrontEndChanged. ConnectListener runs the same steps when the auth id arrives.
 */
package fi.eldelin.fuugo.octo.frontend;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import fi.eldelin.fuugo.videofrontend.FrontEndEventListener;

final class PortBoundListener implements com.prirono.android.launcher.PortListener
{
	PortBoundListener(OctoFrontEnd frontEnd, Context context,
	    FrontEndEventListener listener)
	{
		this.frontEnd = frontEnd;
		this.context = context;
		this.listener = listener;
	}

    @Override
    public final void onPort(String address, int port)
    {
    	String msg = "onPortBound() - running on: " + address + ":" + port;
        frontEnd.port = port;
        if (frontEnd.port >= 0 && frontEnd .authId != null)
        {
            frontEnd.started = false;
            boolean isAnotherDevice = false;

	        SharedPreferences ps = PreferenceManager.getDefaultSharedPreferences(context);
	        String oldAuthId = frontEnd.authId;

			String oldId = ps.getString("fi.eldelin.fuugo.frontend.authid.octo", "");
			// An empty saved id means none was stored yet, so this reports false; saved "a" with
			// current "b" reports true.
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
	        // The id is saved before the listener runs, so the next callback compares against this
	        // value.
	        editor.commit();

	        listener.onFrontEndChanged(frontEnd, isAnotherDevice);
        }
    }

	final OctoFrontEnd frontEnd;
	final Context context;
	final FrontEndEventListener listener;
}
