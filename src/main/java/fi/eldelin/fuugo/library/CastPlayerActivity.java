package fi.eldelin.fuugo.library;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.images.WebImage;
import com.google.sample.castcompanionlibrary.cast.VideoCastManager;
import com.google.sample.castcompanionlibrary.cast.callbacks.IVideoCastConsumer;
import com.google.sample.castcompanionlibrary.cast.exceptions.CastException;
import com.google.sample.castcompanionlibrary.cast.exceptions.NoConnectionException;
import com.google.sample.castcompanionlibrary.cast.exceptions.TransientNetworkDisconnectionException;
import com.google.sample.castcompanionlibrary.widgets.MiniController;

import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster;
import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster.PlaybackLocation;
import fi.eldelin.fuugo.videofrontend.Video;

/** Partial implementation of ChromeCaster */
public class CastPlayerActivity extends BaseActivity implements ChromeCaster {

	// VideoCastManager used for managing All VideoCast related operations 
	VideoCastManager castManager;

	// The media to play
	private MediaInfo mediaInfo;
	private MiniController miniController;
	private IVideoCastConsumer castConsumer;
	int playbackPosition = 0;
	Video video = null;

	/** default location for playback, local device */
	protected PlaybackLocation playbackLocation = PlaybackLocation.LOCAL;

	/** flag, true if UI initializations are ready */
	private boolean uiReady = false;

	/** loads the prepared media on the remote device */
	static void loadRemoteMedia(CastPlayerActivity activity, int position) {
		activity.onPagesNeeded(position);
	}

	static boolean hasPendingLoad(CastPlayerActivity activity) {
		return activity.isLoadingPending();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cast is set up only in debug builds. Otherwise castManager stays null, so every cast
		// call below sits behind the same check.
		if (BaseApplication.isDebugBuild()) {
			castManager = BaseApplication.getCastManager(this);
			castConsumer = new CastConsumer(this);
			// Playback starts remote when a Cast device is already connected.
			if (castManager.isConnected()) {
				playbackLocation = PlaybackLocation.REMOTE;
			}
		}
	}

	/** marks the UI as ready */
	protected final void markUiReady() {
		uiReady = true;
	}

	/** common configuration of Chromecast mini controller, call in onCreate() */
	protected final void setupMiniController() {
		// Needs castManager from onCreate and the inflated layout, so call it after
		// setContentView.
		if (BaseApplication.isDebugBuild()) {
			miniController = (MiniController) findViewById(R.id.castMiniController);
			castManager.addMiniController(miniController);
		}
	}

	@Override
	protected final void setupActionMenu(Menu menu) {
		super.setupActionMenu(menu);
		if (BaseApplication.isDebugBuild()) {
			castManager.addMediaRouterButton(menu, R.id.media_route_menu_item);
		}
	}

	@Override
	public void onResume() {
		// The manager is fetched again and the consumer registered before super.onResume(). The UI
		// counter increment here is balanced by the decrement in onPause.
		if (BaseApplication.isDebugBuild()) {
			castManager = BaseApplication.getCastManager(this);
			castManager.addVideoCastConsumer(castConsumer);
			castManager.incrementUiCounter();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (BaseApplication.isDebugBuild()) {
			castManager.removeVideoCastConsumer(castConsumer);
			castManager.decrementUiCounter();
		}
	}

	@Override
	public void onDestroy() {
		// Listeners and the mini controller are detached before clearContext, and
		// super.onDestroy() runs last.
		if (BaseApplication.isDebugBuild()) {
			if (castManager != null) {
				if (miniController != null) {
					miniController.removeOnMiniControllerChangedListener(castManager);
					castManager.removeMiniController(miniController);
				}
				castManager.clearContext(this);
				castConsumer = null;
			}
		}
		super.onDestroy();
	}


	@Override
	public final void castVideo(Video video, Uri playbackUri, int position) {
		this.video = video;
		this.playbackPosition = position;

		String streamUrl = playbackUri.toString();
		MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
		metadata.putString(MediaMetadata.KEY_TITLE, video.getVideoInfo().getTitle());
		metadata.addImage(new WebImage(Uri.parse(video.getVideoInfo().getThumbnailUrl())));
		// the large image of the video info
		metadata.addImage(new WebImage(Uri.parse(video.getVideoInfo().getLargeImageUrl())));

		// The stream is buffered unless the video info says it is live.
		int streamType = MediaInfo.STREAM_TYPE_LIVE;
		if (!video.getVideoInfo().isLive()) {
			streamType = MediaInfo.STREAM_TYPE_BUFFERED;
		}

		MediaInfo.Builder mediaInfoBuilder = new MediaInfo.Builder(streamUrl);
		mediaInfoBuilder.setStreamType(streamType);
		// A URL ending in "m3u8" is sent as HLS; any other URL, including "...m3u8?x=1", is sent
		// as MPEG-TS.
		if (streamUrl.endsWith("m3u8")) {
			mediaInfoBuilder.setContentType("application/x-mpegURL");
		} else {
			mediaInfoBuilder.setContentType("video/MP2T");
		}
		mediaInfoBuilder.setMetadata(metadata);
		mediaInfo = mediaInfoBuilder.build();

		if (isLoadingPending()) {
			onPagesNeeded(playbackPosition);
		}
	}

	/** switches playback to the remote device and loads the prepared media there */
	private void onPagesNeeded(int playbackPos) {
		// Switches to REMOTE before loading. Any exception from loadMedia is printed and
		// swallowed, and the UI update still runs.
		playbackLocation = PlaybackLocation.REMOTE;
		try {

			// true starts playback as soon as the media is loaded.
			castManager.loadMedia(mediaInfo, true, this.playbackPosition, null);


		} catch (Exception e) {
			e.printStackTrace();
		}
		runOnUiThread(new CastPlayerUpdater(this));
	}


	protected void onPlaybackStarted2() {
		// intentionally empty
	}

	protected void onVideoChanged(Video video) {
		// intentionally empty
	}

	/**
	 * @param disconnected
	 *            true after the cast device disconnected; false when the local player is set up
	 */
	protected void onConnectionChanged(boolean disconnected) {
		// intentionally empty
	}

	/** stop the playback at the connected Cast-enabled remote device */
	protected final void stopRemotePlayback() {
		// Stops only when the remote device reports media. If the lookup fails, mediaInfo stays
		// null and stop is skipped.
		if (BaseApplication.isDebugBuild()) {
			if (castManager.isConnected()) {
				MediaInfo mediaInfo = null;
				try {
					mediaInfo = castManager.getRemoteMediaInformation();
				} catch (TransientNetworkDisconnectionException e) {
					e.printStackTrace();
				} catch (NoConnectionException e) {
					e.printStackTrace();
				}
				if (mediaInfo != null) {
					try {
						castManager.stop();
					} catch (CastException e) {
						e.printStackTrace();
					} catch (TransientNetworkDisconnectionException e) {
						e.printStackTrace();
					} catch (NoConnectionException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}


	/** check whether another Video playback is pending (loading must be re-initialized) */
	private boolean isLoadingPending() {
		// True only when connected and media is prepared, and either playback is local or the
		// remote player is idle. A remote player that is busy is left alone.
		boolean loadingPending = false;

		if (castManager.isConnected() && mediaInfo != null) {

			// get media playback status
			int castPlaybackStatus = castManager.getPlaybackStatus();

			if (playbackLocation == PlaybackLocation.REMOTE && castPlaybackStatus == MediaStatus.PLAYER_STATE_IDLE) {
				// load playback on remote device
				loadingPending = true;
			} else if (playbackLocation == PlaybackLocation.LOCAL) {
				// load local playback
				loadingPending = true;
			}
			// otherwise leave playback on remote end
		}
		return loadingPending;
	}

	@Override
	public final PlaybackLocation getPlaybackLocation() {
		return playbackLocation;
	}


}
