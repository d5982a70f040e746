/*
 * Drives playback of a video in a VideoPlayerView, with the start, seek and error flow built on
 * BasePlayerFragment2. playVideo marks a user-started playback, and startPlayback4 releases the
 * player, records the video, notifies the host callback and calls resumeVideo. onVideoStart
 * receives a video's uri and seek offset and posts a start runnable on handler2. The static
 * helpers take the fragment explicitly, and openVideo passes it to each player listener it
 * registers. Posted work is dropped in onPause and onStop, and onStop also detaches the player
 * listeners.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.GestureListenerFactory;
import fi.eldelin.fuugo.library.ui.VideoPlayerView;
import fi.eldelin.fuugo.library.utils.csm.CsmTracker;
import fi.eldelin.fuugo.videofrontend.PlayerEventListener;
import fi.eldelin.fuugo.videofrontend.PlayerParam;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Vector;

/**
 * Fragment for control of native playback for video playback.
 * 
 */
public class NativePlayerFragment2 extends BasePlayerFragment2 implements MediaPlayer.OnSeekCompleteListener, VideoPlayerView.EventListener {

	private static final String TAG = "NativePlayerFragment2";

	public String toString() {
		return TAG + "@" + Integer.toHexString(NativePlayerFragment2.this.hashCode()) + ", " + this.currentVideo;
	}

	/**
	 * Counts automatic restarts since the last user-started playback. startPlayback4 raises it on
	 * restarts, getCurrentPosition resets it, and canAutoRestart allows at most two.
	 */
	int restartCount = 0;

	VideoPlayerView videoView;

	TextView statusText; // TODO Move this to parent class

	View loadingScreen, progressBar;

	/**
	 * Errors handed to showError. Entries pile up across automatic restarts and are cleared only
	 * by getCurrentPosition.
	 */
	Vector<fi.eldelin.fuugo.utils.Error> errors = new Vector<fi.eldelin.fuugo.utils.Error>();

	/**
	 * Created with the constructing thread's Looper. Deferred work goes through it, so onPause and
	 * onStop can cancel all of it with one call.
	 */
	Handler handler2 = new Handler();

	/**
	 * Video chosen last; playSelectedVideoIfChanged compares its id with currentVideo.
	 */
	Video selectedVideo = null;

	boolean playerReady = false;

	/**
	 * Millisecond position playback is asked to start from, set by onVideoStart and onSeek.
	 * getExtraHeight uses it to turn player positions into stream positions.
	 */
	private long seekOffset = 0;

	/**
	 * Created only when CsmTracker is enabled, so it is null otherwise.
	 */
	PlaybackProgressTracker csmHelper = null;

	/** Returns a user readable reason for a MediaPlayer error. */
	static String getErrorReason(Context context, int what, int extra) {
		// Returns the connectivity reason when what is MEDIA_ERROR_SERVER_DIED or -38, or when
		// extra is MEDIA_ERROR_TIMED_OUT or MEDIA_ERROR_IO. Every other pair reports malformed
		// data. These are the same codes canAutoRestart accepts, so an error that can be restarted
		// is always described as connectivity.
		return what != MediaPlayer.MEDIA_ERROR_SERVER_DIED && extra != MediaPlayer.MEDIA_ERROR_TIMED_OUT && extra != MediaPlayer.MEDIA_ERROR_IO && what != -38
				? context.getString(R.string.error_reason_malformed_data)
				: context.getString(R.string.error_reason_bad_connectivity);
	}

	/** Builds a detailed description of a MediaPlayer error. */
	static String getErrorDetails(NativePlayerFragment2 fragment, int what, int extra) {
		String whatText;
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			whatText = "[MediaPlayer] Unknown error";
			break;
		default:
			whatText = "[MediaPlayer] " + what;
			break;
		}
		String extraText;
		switch (extra) {
		case MediaPlayer.MEDIA_ERROR_SYSTEM:
			extraText = "[UNKNOWN] This is most probably caused by illegal video encoding or too big video: -2147483648";
			break;
		case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
			extraText = "[UNSUPPORTED] Bitstream is conforming to the related coding standard or file spec, but the media framework does not support the feature.";
			break;
		case MediaPlayer.MEDIA_ERROR_MALFORMED:
			extraText = "[MALFORMED] Bitstream is not conforming to the related coding standard or file spec.";
			break;
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			extraText = "[INVALID] Unable to play video: not valid for progressive playback.";
			break;
		default:
			extraText = "[UNHANDLED] " + extra;
			break;
		}
		// The parent's getInfoText output follows the extra line directly. For example, what
		// MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO gives "[MediaPlayer] Unknown error", a
		// newline, then "[UNHANDLED] -1004" plus that text.
		return whatText + "\n" + extraText + fragment.getInfoText(what, extra);
	}

	/** Registers the player listeners and starts loading the given uri. */
	static void openVideo(NativePlayerFragment2 fragment, Uri uri, PlayerEventListener playerEventListener) {
		// Listeners are attached before setVideoURI so that callbacks from the load started there
		// reach them.
		fragment.videoView.setOnInfoListener(new NativeInfoListener(fragment, playerEventListener));
		fragment.videoView.setOnPreparedListener(new NativePreparationListener(fragment, playerEventListener));
		fragment.videoView.setOnCompletionListener(new NativeCompletionListener(fragment, playerEventListener));
		fragment.videoView.setOnErrorListener(new NativeErrorListener(fragment));
		fragment.videoView.setVideoURI(uri);
		fragment.loadingScreen.setVisibility(View.VISIBLE);
		fragment.progressBar.setVisibility(View.VISIBLE);
		fragment.playerReady = true;
	}

	/** Switches to the lastly selected video if it differs from the prepared one. */
	static boolean playSelectedVideoIfChanged(NativePlayerFragment2 fragment) {
		boolean changed;
		// Requires currentVideo to be non-null whenever selectedVideo is set. On an id mismatch a
		// NativeSetupRunnable is posted rather than run inline, and true tells the caller that a
		// switch is pending.
		if (fragment.selectedVideo != null && fragment.selectedVideo.getId() != fragment.currentVideo.getId()) {
			Log.d(TAG, "... prepared video: " + fragment.currentVideo);
			Log.d(TAG, "... lastly selected video: " + fragment.selectedVideo);
			fragment.handler2.post(new NativeSetupRunnable(fragment));
			changed = true;
		} else {
			changed = false;
		}
		return changed;
	}

	static boolean canAutoRestart(NativePlayerFragment2 fragment, int what, int extra) {
		Log.d(TAG, "canAutoRestart() - count: " + fragment.restartCount + ", max: 2");
		// Allows a restart while restartCount is 0 or 1. The first restart raises it to 1 and the
		// second to 2, after which a third connectivity error is refused.
		return fragment.restartCount < 2 && (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT || extra == MediaPlayer.MEDIA_ERROR_IO || what == -38);
	}

	static void restart(NativePlayerFragment2 fragment) {
		Log.d(TAG, "restart() - " + (fragment.restartCount + 1) + "/2");
		// Passing true makes startPlayback4 count this restart and keep the collected errors.
		fragment.startPlayback4(fragment.currentVideo, true);
	}

	public static NativePlayerFragment2 newInstance() {
		return new NativePlayerFragment2();
	}

	/**
	 * Picks the TV layout on TV devices. Both layouts must contain every id looked up below, since
	 * the results are used without null checks.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// TODO Is this really needed
		getActivity();

		View mainView = null;
		if (BaseApplication.isTvDevice()) {
			mainView = inflater.inflate(R.layout.fragment_media_player_tv, container, false);

		} else {
			mainView = inflater.inflate(R.layout.fragment_media_player2, container, false);
		}

		this.videoView = (VideoPlayerView) mainView.findViewById(R.id.video_frame_videoview);
		this.videoView.setFocusable(false);
		this.videoView.setGestureListener(GestureListenerFactory.create(this));
		this.statusText = (TextView) mainView.findViewById(R.id.video_frame_textview);
		this.progressBar = mainView.findViewById(R.id.video_player_progressbar);
		this.loadingScreen = mainView.findViewById(R.id.video_player_loading_screen_root);
		this.videoView.setOnSeekCompleteListener(this);
		this.videoView.setEventListener(this);

		if (CsmTracker.isEnabled()) {
			this.csmHelper = new PlaybackProgressTracker(this);
		}

		restoreState(savedInstanceState);

		return mainView;
	}

	@Override
	protected void play2(final Video video) {
		// After the parent's handling, clears the status text and shows the loading screen and
		// progress bar.
		super.play2(video);
		this.statusText.setText("");
		this.loadingScreen.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void playVideo(final Video video) {
		super.playVideo(video);
		// Passing false marks a user request, so the restart count and errors are reset.
		startPlayback4(video, false);
	}

	// playback starts from beginning when this is called
	void startPlayback4(final Video video, final boolean useSeekBase) {
		Log.d(TAG, "startPlayback() - " + video + ", auto restart: " + useSeekBase);
		// An automatic restart counts toward canAutoRestart's limit. A fresh start instead calls
		// getCurrentPosition, which zeroes that count and clears the errors.
		if (useSeekBase) {
			++this.restartCount;
		} else {
			getCurrentPosition();
		}
		this.statusText.setText("");
		// The old player is released before currentVideo changes and before resumeVideo is called.
		this.videoView.releasePlayer();
		currentVideo = video;
		this.callback.onVideoSelected(video);
		resumeVideo(video);
	}

	@Override
	public final void onVideoStart(final Video video, final Uri uri, final long seekOffset, final PlayerEventListener playerEventListener) {
		Log.d(TAG, "onUriResolved() - " + video + ", " + uri.toString() + ", seek offset: " + seekOffset);
		// An empty uri is reported with error code 3032 and the loading screen is hidden. Nothing
		// is posted, so playback does not start.
		if (uri.toString().isEmpty()) {
			this.errors.add(new fi.eldelin.fuugo.utils.Error("No url", 3032));
			showError(getResources().getString(R.string.unable_to_play), "No url for " + video.getVideoInfo().getTitle(),
					this.errors);
			this.loadingScreen.setVisibility(View.GONE);
		} else {
			castVideo(video, uri);
			this.seekOffset = seekOffset;
			// Starting is posted to handler2, so a pending start is cancelled if the fragment
			// pauses or stops first.
			this.handler2.post(new PlaybackStartRunnable(this, uri, playerEventListener));
		}
	}

	@Override
	public final void hideLoading() {
		// Also releases the player, so hiding the loading state ends any playback in progress.
		this.videoView.releasePlayer();
		this.loadingScreen.setVisibility(View.GONE);
	}

	@Override
	public final void pausePlayer() {
		this.videoView.stopPlayback();
	}

	@Override
	public final void resumePlayer() {
		// videoView is null until onCreateView has run, so calls made earlier do nothing.
		if (this.videoView != null) {
			this.videoView.reopenVideo();
		}
	}

	void getCurrentPosition() {
		// Resets the automatic-restart count and the collected errors. startPlayback4 calls it for
		// user-started playback.
		this.restartCount = 0;
		this.errors.clear();
	}

	@Override
	protected final void initLayout() {
		// Toggles playback: pauses a playing view and starts it otherwise.
		if (this.videoView.isPlaying()) {
			this.videoView.pause();
		} else {
			this.videoView.start();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(TAG, "onStop() - " + this);

		// Posted runnables are dropped first so none touches the cleared view. The listeners are
		// then detached so that late player callbacks no longer reach the fragment.
		this.handler2.removeCallbacksAndMessages(null);

		this.videoView.clearVideo();
		this.videoView.setOnErrorListener(null);
		this.videoView.setOnPreparedListener(null);
		this.videoView.setOnInfoListener(null);
		this.videoView.setOnCompletionListener(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onResume() - " + this);

		// Reopens the video on every resume, pairing with clearVideo in onStop.
		this.videoView.reopenVideo();
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG, "onPause() - " + this);

		this.handler2.removeCallbacksAndMessages(null);
	}

	public final void onError(String details) {

		// Handling is deferred to handler2, so it is dropped if the fragment pauses before it
		// runs.
		this.handler2.post(new NativeErrorFallbackRunnable(this, details));
	}

	/**
	 * Seek to a position given in milliseconds.
	 * 
	 * @param position
	 *            time offset to seek to in millisecond (ms)
	 */
	@Override
	protected final void onSeek(final long position) {
		Log.d(TAG, "... seek to: " + position);
		Log.d(TAG, "... duration: " + this.currentVideo.getDefaultQualityUrl().getPlayerParam().getDuration());
		Log.d(TAG, "... MediaPlayer position: " + this.videoView.getCurrentPosition());

		this.loadingScreen.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.VISIBLE);

		this.statusText.setText("");

		// Releases the current player instead of seeking inside it. The new position is kept in
		// seekOffset for getExtraHeight.
		this.videoView.releasePlayer();

		this.seekOffset = position;
	}

	@Override
	protected final void onNativeSeek(final long position) {
		this.loadingScreen.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.VISIBLE);

		this.statusText.setText("");

		this.videoView.pause();
		// The int cast wraps positions above Integer.MAX_VALUE milliseconds. onSeekComplete later
		// hides the loading screen and starts the view again.
		this.videoView.seekTo((int) position);
	}

	@Override
	public void onSeekComplete(final MediaPlayer mediaPlayer) {
		this.loadingScreen.setVisibility(View.GONE);
		this.videoView.start();
	}

	@Override
	protected final int getExtraHeight() {
		if (this.currentVideo != null) {
			QualityUrl quality = this.currentVideo.getDefaultQualityUrl();
			if (quality.hasPlayerParam()) {
				if (quality.getPlayerParam().isInitialized()) {
					Log.d(TAG, "doGetElapsedTime() - TMP - DVR: "
							+ ((int) quality.getPlayerParam().getDuration() - (int) this.seekOffset));
					return (int) quality.getPlayerParam().getDuration() - (int) this.seekOffset;
				} else if (quality.getPlayerParam().getSeekMethod() == PlayerParam.SeekMethod.NATIVE) {
					Log.d(TAG, "doGetElapsedTime() - TMP - native : " + this.videoView.getCurrentPosition());
					return this.videoView.getCurrentPosition();
				} else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (!Build.VERSION.RELEASE.equals("4.4.2") && !Build.VERSION.RELEASE
						.equals("4.4.1"))) {
					Log.d(TAG, "doGetElapsedTime() - TMP - Octo Kitkat #1 : " + this.videoView.getCurrentPosition());
					return this.videoView.getCurrentPosition();
				} else {
					// on older releases and on 4.4.1/4.4.2 the position is relative to the seek offset
					int ret = this.videoView.getCurrentPosition();
					Log.d(TAG, "doGetElapsedTime() - TMP - Octo Kitkat #2 : " + ((int) this.seekOffset + ret));
					// For example, an offset of 60,000 and a player position of 5,000 give 65,000.
					return (int) this.seekOffset + ret;
				}
			}
		}

		// Without a current video or player params, the raw player position is returned.
		Log.d(TAG, "doGetElapsedTime() - TMP - default : " + this.videoView.getCurrentPosition());
		return this.videoView.getCurrentPosition();
	}

	@Override
	protected final boolean hasNativeSupport() {

		// True exactly while the view is playing.
		if (this.videoView.isPlaying())
		{
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void onPosition(final long position) {
		Log.d(TAG, "onNativeDurationAvailable() - " + position);
		// The reported position is passed to updateDuration as the duration.
		updateDuration(position);
	}

	@Override
	protected final void onAudioDuck(final boolean naturalCrucifixDucked) {
		// Forwards the ducking flag to the view.
		this.videoView.setDucked(naturalCrucifixDucked);
	}

}
