package fi.eldelin.fuugo.library.ce.contentsource;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin.PluginState;
import fi.eldelin.ce.StreamingPluginListener;

import java.lang.ref.WeakReference;

/**
 * Forwards plugin state changes to the provider, held by a weak reference.
 */
final class WeakPluginStateListener extends StreamingPluginListener {
	
	/**
	 * The weak reference lets the provider be collected while the plugin still holds this
	 * listener.
	 */
	private WeakReference<StreamingPluginProvider> pluginRef;

	WeakPluginStateListener(StreamingPluginProvider dataSource) {
		pluginRef = new WeakReference<StreamingPluginProvider>(dataSource);
	}

	@Override
	public final void pluginStateChanged(Plugin plugin, Plugin.PluginState oldState, Plugin.PluginState newState) {
		// Events after the provider is collected are ignored. Any new state other than active is
		// reported as unavailable, so a change from active to any other state gives
		// onResult(false).
		StreamingPluginProvider provider = pluginRef.get();
		if (provider != null) {
			// true as the plugin is active, false otherwise
			boolean active = (newState == Plugin.PluginState.active);
			provider.callback.onResult(active);
		}
	}
}
