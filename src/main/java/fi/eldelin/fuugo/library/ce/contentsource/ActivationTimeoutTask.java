/*
 * Reports an activation timeout to the content source's listener as an error with code 3001 when
 * run.
 */
package fi.eldelin.fuugo.library.ce.contentsource;

import fi.eldelin.fuugo.utils.Error;

final class ActivationTimeoutTask implements Runnable {
	
	final Ce ce;

	ActivationTimeoutTask(Ce ce) {
		this.ce = ce;
	}

	@Override
	public final void run() {
		final Error error = new Error("fi.eldelin.fuugo.contentsource.error.problem.inactive", 3001);
		ce.listener.onError(ce, error);
	}
}
