/*
 * Waits for the plugin controller to report activation. When all data sources are active, it marks
 * the content source active, tells its listener, detaches itself and cancels the pending timeout
 * task. Each report that a data source became unavailable is passed on as an error with code 3002.
 */
package fi.eldelin.fuugo.library.ce.contentsource;

import fi.eldelin.fuugo.utils.Error;

final class PluginActivationListener implements PluginController.ActivationListener {
	
	final Ce ce;
	final Runnable timeoutTask;

	PluginActivationListener(Ce ce, Runnable timeoutTask) {
		this.ce = ce;
		this.timeoutTask = timeoutTask;
	}

	@Override
	public final void onActivated() {
		ce.active = true;
		ce.listener.onStarted(ce);
		ce.pluginController.setActivationListener(null);
		
		// remove timeout task
		ce.handler.removeCallbacks(timeoutTask);
	}

	@Override
	public final void onActivationChanged(boolean ok) {
		if (!ok) {
			Error error = new Error("fi.eldelin.fuugo.contentsource.error.problem.inactive", 3002);
			ce.listener.onError(ce, error);
		}
	}
}
