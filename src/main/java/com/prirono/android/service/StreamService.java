/*
 * Drives the service lifecycle. onCreate installs the client through StreamInstaller, then
 * registers a NetworkMonitor that shares the service handler and starts a Session2 with pollTask,
 * the monitor and the logger. Binder callbacks and status polls are posted back onto that handler.
 * A shutdown is a ShutdownTask posted at uptime plus a timeout and tagged with shutdownToken, so
 * binding, rebinding or scheduling again removes the earlier one. onDestroy null-checks the
 * monitor and client because a failed install creates neither.
 */
package com.prirono.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import app.net.Logger;
import app.platform.dalvik.Session2;
import app.platform.dalvik.SessionFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * StreamService is an Android service that installs the native streaming client,
 * starts a client session together with a network monitor, and exposes a
 * {@link StreamCallback} binder to bound clients.
 * <P>
 * When no client is bound, the service schedules its own shutdown; binding again
 * cancels the pending shutdown.
 */
public class StreamService extends Service {

    private final static Logger defaultLogger = new DefaultLogger();
    
    Handler handler;   
    
    String installDir;
    NetworkMonitor networkMonitor;
    Session2 client;
    boolean running;
    int attempts;
        
    Set<StreamHandle> streams = Collections.synchronizedSet(new HashSet<StreamHandle>());
    Set<ClientListener> listeners = Collections.synchronizedSet(new HashSet<ClientListener>());
    
    // Token for the pending shutdown callbacks, so they can be cancelled together.
    private Object shutdownToken = new Object();
    /**
     * Handed to the session as its poll callback; each run posts a status notification to handler.
     */
    Runnable pollTask = new StatusPollTask(this);
    private final StreamCallback binder = new ServiceStreamCallback(this);

    Logger logger = new ServiceLogger(this);

    @Override
    public void onCreate() {

        // Built on the thread running onCreate, which for a service is the main thread, so every
        // task posted to handler runs there, including monitor and binder tasks.
        handler = new Handler();
        logger.log("OCTOSERVICE", "Creating PrironoService (" + this + ")");
        logger.log("OCTOSERVICE", "Creating Prirono service");

        installDir = getFilesDir().getAbsolutePath() + "/prirono";

        logger.log("OCTOSERVICE", "Installing Prirono client");
        try {
            StreamInstaller.install(this);
        } catch (IOException e) {
            logger.log("OCTOSERVICE", "Prirono client is not installed properly: " + e);
            // On failure no monitor or client is created, and the pending shutdown stops the
            // service after 20 seconds unless a bind arrives.
            scheduleShutdown(20000);
            super.onCreate();
            return;
        }

        networkMonitor = new NetworkMonitor(handler);
        networkMonitor.register(this);
        running = true;
               
        client = SessionFactory.createSession(installDir, pollTask, networkMonitor, logger);
        client.runLater(new ClientStartListener(this));
        
        scheduleShutdown(20000);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        logger.log("OCTOSERVICE", "Destroying PrironoService (" + this + ")");
        running = false;
        if(this.networkMonitor != null) {
            networkMonitor.scheduleUnregister();
        }
        if(client != null) {
            client.sendCommand("Destroying Android service");
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        logger.log("OCTOSERVICE", "Binding PrironoService (" + this + ")");
        // Cancels any ShutdownTask posted with shutdownToken, so a bound service is not stopped.
        handler.removeCallbacksAndMessages(shutdownToken);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        logger.log("OCTOSERVICE", "Unbinding PrironoService (" + this + ")");
        handler.post(new UnbindTask(this));
        // Because onUnbind returns true, the system calls onRebind for the next bind, which
        // cancels this 10-second shutdown.
        scheduleShutdown(10000);
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        logger.log("OCTOSERVICE", "Rebinding PrironoService (" + this + ")");
        handler.removeCallbacksAndMessages(shutdownToken);
    }

    private void scheduleShutdown(long timeout) {
        logger.log("OCTOSERVICE", "Scheduling PrironoService Shutdown(" + this + ")");
        // Only one shutdown is pending at a time; a new call replaces the earlier deadline.
        handler.removeCallbacksAndMessages(shutdownToken);
        handler.postAtTime(new ShutdownTask(this), shutdownToken, SystemClock.uptimeMillis() + timeout);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.log("OCTOSERVICE", "Starting Prirono service (" + this + ") with id " + startId);
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    protected Logger getDefaultLogger() {
        return defaultLogger;
    }

}
