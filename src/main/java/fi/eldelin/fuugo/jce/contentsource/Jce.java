/*
 * Implements ContentSource with lifecycle calls that do no work of their own: reset, refresh,
 * stop, open and search each only notify the stored listener with onDisposed, onStarted,
 * onStopped, onCreated or onInitialized, and search ignores its query. setListener must be called
 * before any of these, since each uses the listener without a check.
 */
package fi.eldelin.fuugo.jce.contentsource;

import fi.eldelin.fuugo.template.api.contentsource.ContentSource;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.Listener;

public class Jce implements ContentSource {

	
	private ContentSource.Listener listener;

	@Override
	public String toString() {
		return "Jce@Dev";
	}

	@Override
	public final String getName() {
		return "0.1";
	}

	@Override
	public final void reset() {
        listener.onDisposed(this);
	}

	@Override
	public final void refresh() {
        listener.onStarted(this);
	}

	@Override
	public final void stop() {
        listener.onStopped(this);
	}

	@Override
	public final void open() {
		listener.onCreated(this);
	}

	@Override
	public final void search(String query) {
		listener.onInitialized(this);
	}

	@Override
	public final boolean isReady() {
		return true;
	}

	@Override
	public final void setListener(ContentSource.Listener listener) {
		this.listener = listener;
	}

	@Override
	public final void release() {
	}

}// eof
