package fi.eldelin.fuugo.library.ce.contentsource;

import android.os.Handler;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.VectorPlugin;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.ContentSourceException;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.Listener;
import fi.eldelin.fuugo.template.api.contentsource.DataSource;

/**
 * Content source backed by ContentEngine. search relies on the engine set up in open, and refresh
 * starts the data sources that search added.
 */
public class Ce implements ContentSource {

	// params received on construction
	private final Ce.InitParams params;

	// listener to be notified of ContentSource events
	ContentSource.Listener listener;
	
	// specifies whether the library has been successfully initialized
	boolean initialized = false;
	
	// specifies whether this content source is active and 
	// is able to serve all registered plugins
    boolean active = false;

    Handler handler = new Handler();

	// timeout task posted by refresh while waiting for data source activation
	private Runnable activationTimeoutTask;

	// plugin controller receives data source events
	// and informs us when library is up-and-running
	PluginController pluginController = new PluginController();

	@Override
	public String toString() {
		// The engine is asked for its version only after open has succeeded; before that the
		// string marks the source as invalid.
		return initialized ? "ContentEngine@version=" + ContentEngine.getVersionString()
						   : "ContentEngine@INVALID";
	}

	public Ce(Ce.InitParams params) {
		this.params = params;
	}

	// -------------------------------------------------------------------------
	// ContentSource's lifecycle events
	// -------------------------------------------------------------------------

	@Override
	public final void setListener(ContentSource.Listener listener) {
		// Set this before open, search, refresh, stop or reset, because they call the listener
		// without a null check.
		this.listener = listener;
	}

	@Override
	public final void open() throws ContentSource.ContentSourceException {
		// A link failure is rethrown as a ContentSourceException, and initialized stays false.
		try {
			// load dependencies, ContentEngine depends on
			String[] libs = {
				"axel",
				"axel_player",
				"curl",
				"tinyxml",
				"contentengine",
			};
			ContentEngine.loadNativeLibraries(params.libraryDirectory, libs);
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			final String msg = "Failed to load libraries: " + e.getMessage();
			throw new ContentSource.ContentSourceException(msg);
		}

		// initialize ContentEngine
		ContentEngine.getInstance(params.libraryDirectory, params.dataDirectory);
		
		// set the working directory of the resources
		Resource.setWorkingDirectory(params.workingDirectory);
		
		// Set only after loading and engine setup have both returned, so stop and reset skip
		// engine work when open failed.
		initialized = true;

		// tell the listener we are done with initialization
		listener.onCreated(this);
	}

	/**
	 * "dev_id" is set before the plugins are read. Plugins that createDataSource does not handle
	 * give null and are skipped.
	 */
	@Override
	public final void search(String dmsId) {
		ContentEngine ce = ContentEngine.getInstance();
		ce.setProperty("dev_id", dmsId);
		
		// create data sources (plugin controllers) from available plugins
		VectorPlugin plugins = ce.getPlugins();
		for (int i = 0; i < plugins.size(); ++i) {
			Plugin plugin = plugins.get(i);
			DataSource dataSource = pluginController.createDataSource(plugin);
			if (dataSource != null) {
				pluginController.addDataSource(dataSource);
			}
		}
		
		// tell the listener we are done
		listener.onInitialized(this);
	}

	/**
	 * If every data source is already available, the source is ready at once. Otherwise it waits
	 * up to 10 * 1000 ms = 10 s for the activation listener before the timeout task reports an
	 * error.
	 */
	@Override
	public final void refresh() {
		pluginController.startDataSources(params.libraryDirectory);
		if (pluginController.allDataSourcesActivated()) {
			active = true;
			listener.onStarted(this);
		} else {
			// start the timeout task and set the plugin activation listener,
			// we receive a callback when the data sources have been activated
			Runnable timeoutTask = new ActivationTimeoutTask(this);
			activationTimeoutTask = timeoutTask;
			handler.postDelayed(timeoutTask, 10 * 1000);
			pluginController.setActivationListener(new PluginActivationListener(this, timeoutTask));
		}
	}

	@Override
	public final void stop() {
		active = false;
		if (activationTimeoutTask != null) {
			handler.removeCallbacks(activationTimeoutTask);
			activationTimeoutTask = null;
		}
		pluginController.setActivationListener(null);
		if (initialized) {
			// detach from data sources
			pluginController.stopDataSources();
		}
		listener.onStopped(this);
	}

	/**
	 * Runs on its own thread, so the engine close and the onDisposed callback happen off the
	 * caller's thread.
	 */
	@Override
	public final void reset() {
		new Thread(new KillApplicationTask(this), "Ce - kill application thread").start();
	}

	@Override
	public final boolean isReady() {
		return active;
	}

	// -------------------------------------------------------------------------
	// ContentEngine-specific methods
	// -------------------------------------------------------------------------

	@Override
	public final String getName() {
		return ContentEngine.getVersionString();
	}

	/**
	 * Clears the cache of the shared SearchOperator, which affects every user of it.
	 */
	@Override
	public final void release() {
		String msg = "clearCache() - " + this;
		SearchOperator.getInstance().clearCache();
	}

/**
 * Paths read by Ce. libraryDirectory is used both to load native libraries and to start data
 * sources.
 */
public static class InitParams {
	
	/**
	 * Library directory passed to the content engine when loading
	 * its native libraries
	 */
	public String libraryDirectory;
	
	/**
	 * Data directory passed to the content engine
	 */
	public String dataDirectory;
	
	/**
	 * Working directory of the content engine resources
	 */
	public String workingDirectory;
	
	public boolean enableDebug; 

	/**
	 * Whether the home screen url was set before the application created the content source
	 */
	public boolean firstBoot;
}
}
