/*
 * Local-service path of ClientLauncher: when the client reports ready, onReady checks that the
 * bundled assets include the device's platform, then starts and binds StreamService or
 * StreamServiceDebug. Once bound, SessionConnection registers this session's port and shutdown
 * callbacks with the service, and SessionPortCallback later points the pending target at the
 * loopback address and the reported port. Failures at each step reach the error listener as
 * ErrorDescriptors built by ClientFactory. The callback field must be set before binding, because
 * the port callback reads it.
 */
package com.prirono.android.launcher;

import app.net.Logger;
import app.stream.ErrorDescriptor;
import app.socket.callback.ErrorListener;
import app.socket.callback.PendingTarget;
import app.socket.callback.ReadyListener;
import app.socket.client.ClientFactory;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;

import com.prirono.android.service.StreamControl;
import com.prirono.android.service.StreamInstaller;
import com.prirono.android.service.StreamPortCallback;
import com.prirono.android.service.StreamService;
import com.prirono.android.service.StreamServiceDebug;
import com.prirono.android.service.StreamShutdownCallback;

import java.io.IOException;

/**
 * Starts and binds to the Prirono stream service and passes on the local
 * port once the service reports it.
 */
public final class ServiceSession implements ReadyListener {
	/**
	 * Read by UnbindRunnable to decide whether to unbind; stays false if bindService returns false
	 * or throws.
	 */
	boolean bound = false;

	/**
	 * Assigned in onReady and read by SessionPortCallback; null until onReady has run.
	 */
	PendingTarget callback;
	final Context context;
	private ErrorListener options;


	ServiceConnection connection;

	StreamControl service;
	PortListener forwarder;
	final private boolean debug;
	final Logger logger;

	ServiceSession(final Context context,			
			final ErrorListener options,
			final PortListener caller,
			final boolean verbose,
			final Logger logger) {
		this.context = context;
		this.options = options;
		this.forwarder = caller;
		this.debug = verbose;
		this.logger = logger;
		// Created once here so the same connection instance is used for both bindService and
		// unbindService, and the same callbacks are registered.
		this.connection = new SessionConnection(this);
		this.portCallback = new SessionPortCallback(this);
		this.stopCallback = new SessionShutdownCallback(this);
	}

	/**
	 * Responsible for starting and binding to the Prirono service.
	 */
	public final void onReady(final PendingTarget callback) {
		this.logger.log("OCTOSTARTSTOP", "launchPrironoClient() called by PrironoSystem.");

		this.callback = callback;

		final String platform = StreamInstaller.selectPlatform(this.context);

		AssetManager mgr = context.getAssets();

		try {			
			// Only an exact name match with the selected platform counts; an empty folder or no
			// match ends onReady with a createForName problem and no service start.
			String[] supported = mgr.list("prirono");			
			String selected = null;
			logger.log("OCTOSTARTSTOP", "Supported architectures: ");
			for(String os : supported) {
				if(os.equals(platform))
					selected = os;
				
				logger.log("OCTOSTARTSTOP", os + " ");
			}
			
			if(selected == null) {
				logger.log("OCTOSTARTSTOP", "Error starting Prirono unsupported architecture: " + platform);
				reportProblem(ClientFactory.createForName(platform));
				return;
			}
			logger.log("OCTOSTARTSTOP", "Using assets for: " + selected);
		} catch (IOException e) {
			logger.log("OCTOSTARTSTOP", "No Prirono assets found! " + platform);
			reportProblem(ClientFactory.createForName(platform));
			return;
		}		
		// debug mirrors ClientLauncher's verbose flag.
		final Intent service = new Intent(context,
				(debug) ? StreamServiceDebug.class : StreamService.class);		

		try {
			// Starting before binding keeps the service running on its own, independent of this
			// binding.
			final ComponentName started = this.context.startService(service);
			logger.log("OCTOSTARTSTOP", "Started PrironoService " + started);

			this.bound = this.context.bindService(service, this.connection,
					Context.BIND_AUTO_CREATE);

			if (!this.bound) {

				logger.log("OCTOSTARTSTOP",
						"Could not bind to PrironoService");
				reportProblem(ClientFactory.createFromEnvironment());
				return;
			}
		} catch (final SecurityException e) {
			logger.log("OCTOSTARTSTOP",
					"Error starting PrironoService: " + e.getMessage());
			reportProblem(ClientFactory.createFromEnvironment());
			return;
		}
	}

	/**
	 * Single route by which failures here and in SessionConnection reach the caller; with a null
	 * listener the problem is only logged.
	 */
	void reportProblem(final ErrorDescriptor descriptor) {
		logger.log("OCTOSTARTSTOP", "Dispatching problem " + descriptor);
		if (this.options != null) {
			this.options.onError(descriptor);
		}		
	}

	StreamPortCallback portCallback;

	StreamShutdownCallback stopCallback;
}
