/*
 * Receives errors reported for the client connection and only builds a log message from their size
 * and text; no front-end state changes.
 */
package fi.eldelin.fuugo.octo.frontend;

import app.socket.callback.ErrorListener;
import app.stream.ErrorDescriptor;

final class PrironoProblemLogger implements ErrorListener
{
	PrironoProblemLogger(OctoFrontEnd frontEnd)
	{
		this.frontEnd = frontEnd;
	}

	@Override
	public final void onError(ErrorDescriptor problem)
	{
		String msg = "gotProblem() - " + "PrironoSystem" + ": " + problem.getSize() + ", "
				+ problem.getText();
    }

	final OctoFrontEnd frontEnd;
}
