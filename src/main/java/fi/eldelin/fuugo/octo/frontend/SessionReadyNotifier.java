/*
 * Posted by OctoFrontEnd.addListener through postWhenConnected; when run, it tells the listener
 * that the front end is ready.
 */
package fi.eldelin.fuugo.octo.frontend;

import fi.eldelin.fuugo.videofrontend.FrontEndEventListener;

final class SessionReadyNotifier implements Runnable
{
	SessionReadyNotifier(OctoFrontEnd frontEnd, FrontEndEventListener listener)
	{
		this.frontEnd = frontEnd;
		this.listener = listener;
	}

	@Override
    public final void run()
    {
		listener.onFrontEndReady(frontEnd);
    }

	final OctoFrontEnd frontEnd;
	final FrontEndEventListener listener;
}
