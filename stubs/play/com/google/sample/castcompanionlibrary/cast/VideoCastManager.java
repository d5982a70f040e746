/*
 * Stand-in for the cast companion library's VideoCastManager, which finds Google Cast devices
 * through Play services' media router and plays media on them. There are no devices here: the
 * stand-in device is connected by selectDevice, as the user would pick one from the cast button,
 * and it records the media it is asked to play instead of playing it.
 */
package com.google.sample.castcompanionlibrary.cast;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.sample.castcompanionlibrary.cast.callbacks.IVideoCastConsumer;
import com.google.sample.castcompanionlibrary.cast.exceptions.CastException;
import com.google.sample.castcompanionlibrary.cast.exceptions.NoConnectionException;
import com.google.sample.castcompanionlibrary.cast.exceptions.TransientNetworkDisconnectionException;
import com.google.sample.castcompanionlibrary.widgets.MiniController;

import org.json.JSONObject;

import java.util.ArrayList;

public class VideoCastManager {

	private static VideoCastManager instance = null;

	private final String applicationId;
	private Context context;
	private boolean stopOnDisconnect = false;
	private String device = null;
	private MediaInfo remoteMedia = null;
	private int playbackStatus = MediaStatus.PLAYER_STATE_IDLE;
	private int uiCounter = 0;
	private final ArrayList<IVideoCastConsumer> consumers = new ArrayList<IVideoCastConsumer>();
	private final ArrayList<MiniController> miniControllers = new ArrayList<MiniController>();

	private VideoCastManager(Context context, String applicationId) {
		this.context = context;
		this.applicationId = applicationId;
	}

	public static synchronized VideoCastManager initialize(Context context, String applicationId, String namespace,
			String dataNamespace) {
		if (instance == null) {
			instance = new VideoCastManager(context, applicationId);
		}
		return instance;
	}

	public void enableFeatures(int features) {
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void clearContext(Context context) {
		if (this.context == context) {
			this.context = null;
		}
	}

	public void setStopOnDisconnect(boolean stopOnDisconnect) {
		this.stopOnDisconnect = stopOnDisconnect;
	}

	/**
	 * The cast button is the menu's item with the given id.
	 */
	public MenuItem addMediaRouterButton(Menu menu, int menuResourceId) {
		return menu.findItem(menuResourceId);
	}

	public void addVideoCastConsumer(IVideoCastConsumer consumer) {
		if (!consumers.contains(consumer)) {
			consumers.add(consumer);
		}
	}

	public void removeVideoCastConsumer(IVideoCastConsumer consumer) {
		consumers.remove(consumer);
	}

	public void addMiniController(MiniController miniController) {
		miniControllers.add(miniController);
		miniController.setOnMiniControllerChangedListener(this);
		updateMiniControllers();
	}

	public void removeMiniController(MiniController miniController) {
		miniControllers.remove(miniController);
	}

	public void incrementUiCounter() {
		uiCounter++;
	}

	public void decrementUiCounter() {
		uiCounter--;
	}

	public boolean isConnected() {
		return device != null;
	}

	/**
	 * Connects the stand-in device, as picking it from the cast button would, and starts the
	 * receiver application on it.
	 */
	public void selectDevice(String deviceName) {
		device = deviceName;
		for (IVideoCastConsumer consumer : new ArrayList<IVideoCastConsumer>(consumers)) {
			consumer.onConnected();
			consumer.onApplicationConnected(new ApplicationMetadata(applicationId), "", true);
		}
		updateMiniControllers();
	}

	/**
	 * Disconnects the device; the media it played is gone if the manager stops on disconnect.
	 */
	public void disconnectDevice() {
		device = null;
		if (stopOnDisconnect) {
			remoteMedia = null;
			playbackStatus = MediaStatus.PLAYER_STATE_IDLE;
		}
		for (IVideoCastConsumer consumer : new ArrayList<IVideoCastConsumer>(consumers)) {
			consumer.onApplicationDisconnected(0);
			consumer.onDisconnected();
		}
		updateMiniControllers();
	}

	public void loadMedia(MediaInfo media, boolean autoPlay, int position, JSONObject customData)
			throws TransientNetworkDisconnectionException, NoConnectionException {
		checkConnected();
		remoteMedia = media;
		playbackStatus = autoPlay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_IDLE;
		for (IVideoCastConsumer consumer : new ArrayList<IVideoCastConsumer>(consumers)) {
			consumer.onRemoteMediaPlayerMetadataUpdated();
		}
		updateMiniControllers();
	}

	/**
	 * The media the device was last asked to play.
	 */
	public MediaInfo getRemoteMediaInformation() throws TransientNetworkDisconnectionException, NoConnectionException {
		checkConnected();
		return remoteMedia;
	}

	public int getPlaybackStatus() {
		return playbackStatus;
	}

	public void stop() throws CastException, TransientNetworkDisconnectionException, NoConnectionException {
		checkConnected();
		playbackStatus = MediaStatus.PLAYER_STATE_IDLE;
		updateMiniControllers();
	}

	private void checkConnected() throws NoConnectionException {
		if (device == null) {
			throw new NoConnectionException("No cast device connected");
		}
	}

	private void updateMiniControllers() {
		String title = null;
		if (device != null) {
			MediaMetadata metadata = remoteMedia != null ? remoteMedia.getMetadata() : null;
			title = device;
			if (metadata != null && playbackStatus == MediaStatus.PLAYER_STATE_PLAYING) {
				title = metadata.getString(MediaMetadata.KEY_TITLE) + " on " + device;
			}
		}
		for (MiniController miniController : miniControllers) {
			miniController.show(title);
		}
	}
}
