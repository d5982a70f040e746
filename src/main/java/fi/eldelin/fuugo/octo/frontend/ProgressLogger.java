/*
 * Receives integer progress callbacks from the client session and only builds a log message.
 */
package fi.eldelin.fuugo.octo.frontend;

final class ProgressLogger implements app.socket.callback.IntCallback
{
	ProgressLogger(OctoFrontEnd frontEnd)
	{
		this.frontEnd = frontEnd;
	}

    @Override
    public final void onInt(int progress)
    {
    	String msg = "gotProgress() - " + progress;
    }

	final OctoFrontEnd frontEnd;
}
