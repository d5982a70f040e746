/*
 * Owns the data sources built from engine plugins and relays their availability events to at most
 * one activation listener. Data sources are created and added during search, started and polled
 * during refresh, and disconnected on stop. Availability events arrive through
 * onAvailabilityChanged because each created data source registers this controller as its event
 * listener.
 */
package fi.eldelin.fuugo.library.ce.contentsource;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin.PluginType;
import fi.eldelin.fuugo.template.api.contentsource.DataSource;
import fi.eldelin.fuugo.template.api.contentsource.DataSource.EventListener;

import java.util.Iterator;
import java.util.Vector;

public class PluginController implements DataSource.EventListener {

	public PluginController.ActivationListener activationListener = null;

	private Vector<DataSource> dataSources = new Vector<DataSource>();

	public final void setActivationListener(PluginController.ActivationListener listener) {
		activationListener = listener;
	}

	/**
	 * Only streaming plugins produce a data source. Any other type leaves ds null, so callers must
	 * check for null, as Ce.search does before adding.
	 */
	public final DataSource createDataSource(Plugin plugin) {
		DataSource ds = null;

		if (plugin.getType() == Plugin.PluginType.streaming) {
			ds = DataSource.create(new StreamingPluginProvider(plugin));
			ds.setEventListener(this);
			String msg = "createDataSourceFromPlugin() - " + ds;
			ds.reload();

		} else {
			String msg = "createDataSourceFromPlugin() - ERROR - ";
			msg += "unknown plugin, id: " + plugin.getId();
		}
		return ds;
	}
	
	public final void addDataSource(DataSource ds) {
		dataSources.add(ds);
	}
	
	/**
	 * The name is passed to each data source's setName, which for StreamingPluginProvider
	 * registers the plugin listener and initializes the plugin.
	 */
	public final void startDataSources(String name) {
		dataSources.size();
		
		Iterator<DataSource> iterator = dataSources.iterator();
		while (iterator.hasNext()) {
			DataSource ds = iterator.next();
			ds.setName(name);
		}
	}
	
	public final void stopDataSources() {
		Iterator<DataSource> iterator = dataSources.iterator();
		while (iterator.hasNext()) {
			DataSource ds = iterator.next();
			ds.disconnect();
		}
	}
	
	@Override
	public final void onAvailabilityChanged(DataSource ds, boolean isAvailable) {
		String msg = "activationChanged() - " + ds + ", is active: " + isAvailable;
		if (activationListener != null) {
			if (isAvailable) {
				if (allDataSourcesActivated()) {
					activationListener.onActivated();
				}
			}
		}
		// Checked again because PluginActivationListener.onActivated clears activationListener.
		// After a full activation the per-event call is therefore skipped.
		if (activationListener != null) {
			activationListener.onActivationChanged(isAvailable);
		}
	}
	
	/**
	 * An empty list yields true, so refresh with no data sources goes straight to active.
	 */
	public final boolean allDataSourcesActivated() {
		boolean done = true;
		Iterator<DataSource> iterator = dataSources.iterator();
		while (iterator.hasNext()) {
			DataSource ds = iterator.next();
			if (!ds.isAvailable()) {
				String msg = "hasAllDataSourcesActivated() - " + ds + " is not active yet!";
				done = false;
				break;
			}
		}
		return done;
	}

public interface ActivationListener {

	void onActivated();

	void onActivationChanged(boolean isActive);

}
}
