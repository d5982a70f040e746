/*
 * Adapts one streaming plugin from the content engine to the DataSource provider interface.
 * Availability is the plugin's state, true only while the plugin is active. State changes reach
 * the data source callback through a WeakPluginStateListener that holds this provider weakly.
 * setName registers that listener and initializes the plugin, and disconnect unregisters it, so
 * connect must have stored the callback before any state change is forwarded.
 */
package fi.eldelin.fuugo.library.ce.contentsource;

import android.os.Environment;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin.PluginState;
import fi.eldelin.ce.Provider;
import fi.eldelin.ce.StreamingPlugin;
import fi.eldelin.ce.VectorProvider;
import fi.eldelin.fuugo.template.api.contentsource.DataSource;
import fi.eldelin.fuugo.template.api.contentsource.DataSource.DataSourceCallback;
import fi.eldelin.fuugo.template.api.contentsource.DataSource.DataSourceProvider;
import fi.eldelin.fuugo.template.api.contentsource.Operator;

import java.util.Iterator;
import java.util.Vector;

/**
 * Data source provider backed by a streaming plugin.
 */
final class StreamingPluginProvider implements DataSource.DataSourceProvider {

	/**
	 * Set by connect and used by WeakPluginStateListener to report each new state as active or
	 * not.
	 */
	DataSource.DataSourceCallback callback;
	
	private Vector<Operator> operators = new Vector<Operator>();
	private final StreamingPlugin plugin;
	private WeakPluginStateListener listener;
	private VectorProvider providers;
	
	StreamingPluginProvider(Plugin plugin) {
		// Rejects any plugin that is not a StreamingPlugin with IllegalArgumentException.
		if (!(plugin instanceof StreamingPlugin)) {
			String msg = "invalid plugin type: " + plugin.getName() + ", " + plugin.getType();
			throw new IllegalArgumentException(msg);
		}
		this.plugin = (StreamingPlugin) plugin;
		this.listener = new WeakPluginStateListener(this);
		this.providers = this.plugin.getProviders();
		// A null provider list is replaced with an empty one, so reload can always call size.
		if (providers == null) {
			providers = new VectorProvider();
		}
	}
	
	@Override
	public String toString() {
		return "StreamingPluginDataSource@name=" + plugin.getName();
	}

	@Override
	public boolean connect(final DataSource.DataSourceCallback callback) {
		this.callback = callback;
		return true;
	}

	@Override
	public void setName(String name) {
		plugin.addListener(listener);
		boolean ok = false;
		// Only the RSS plugin gets a data path, the external storage root plus "/fuugo", together
		// with the name. Every other plugin is initialized with no arguments, so the name is
		// ignored.
		if (plugin.getId().equals("RssPlugin")) {
			// the RSS plugin gets a data path on the external storage
			String dataPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			dataPath += "/fuugo";
			ok = plugin.init(dataPath, name);
		} else {
			ok = plugin.init();
		}
		String msg = "start() - success: " + ok + ", " + this + ", active: " + isAvailable();
	}

	@Override
	public void disconnect() {
		String msg = "stop() - " + this;
		plugin.removeListener(listener);
	}

	@Override
	public String getName() {
		return plugin.getName();
	}
	
	@Override
	public boolean isAvailable() {
		return (plugin.getState() == Plugin.PluginState.active);
	}
	
	@Override
	public void reload() {
		String msg = "printDebug() - " + this;
		long size = providers.size();
		for (int i= 0; i < size; ++i) {
			Provider provider = providers.get(i);
			String line = "... " + provider.getName();
		}
		
		String count = "Operators: " + operators.size();
		Iterator<Operator> iterator = operators.iterator();
		while (iterator.hasNext()) {
			Operator item = iterator.next();
			String line = "... " + item;
		}
	}

	@Override
	public int getPriority() {
		// Maps known plugin ids to a fixed priority, and any other id stays at -1. For example,
		// "BreakcomPlugin" gives 2 and an unlisted id gives -1.
		int priority = -1;
		String id = plugin.getId();
		if (id.equals("StreamingPluginYT")) {
			priority = 1;
		} else if (id.equals("BreakcomPlugin")) {
			priority = 2;
		} else if (id.equals("RssPlugin")) {
			priority = 3;
		}
		return priority;
	}
}
