package fi.eldelin.fuugo.library.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Plays one video at a time through Android's own MediaPlayer on its surface. The player fragments
 * set the uri and the MediaPlayer listeners; a prepare that takes longer than PREPARE_TIMEOUT_MS is
 * reported through PreparationListener.onReady. stopPlayback keeps the uri and the position, so
 * reopenVideo carries on where the video stopped; releasePlayer and clearVideo do not.
 */
public class VideoPlayerView extends SurfaceView implements SurfaceHolder.Callback {

	private static final String TAG = "VideoPlayerView";

	/** Time a prepare may take before onReady reports it as timed out. */
	static final long PREPARE_TIMEOUT_MS = 30000L;

	/** Volume while another app holds the audio focus transiently. */
	private static final float DUCKED_VOLUME = 0.2f;

	/** Told the duration of each prepared video. */
	public interface EventListener {
		void onPosition(long duration);
	}

	/** Told when the video is prepared, or when preparing it timed out (onReady). */
	public interface PreparationListener {
		void onPrepared(MediaPlayer mediaPlayer);

		void onReady();
	}

	private MediaPlayer mediaPlayer;
	private boolean prepared = false;
	private Uri uri;
	private int resumePosition = -1;
	private boolean ducked = false;
	private SurfaceHolder surfaceHolder;
	private GestureDetector gestureDetector;
	private final Handler handler = new Handler();

	private EventListener eventListener;
	private PreparationListener preparationListener;
	private MediaPlayer.OnInfoListener infoListener;
	private MediaPlayer.OnCompletionListener completionListener;
	private MediaPlayer.OnErrorListener errorListener;
	private MediaPlayer.OnSeekCompleteListener seekCompleteListener;

	private final Runnable prepareTimeout = new Runnable() {
		@Override
		public void run() {
			if (!prepared && preparationListener != null) {
				preparationListener.onReady();
			}
		}
	};

	public VideoPlayerView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public VideoPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public void setGestureListener(GestureDetector.OnGestureListener listener) {
		gestureDetector = listener == null ? null : new GestureDetector(getContext(), listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector != null) {
			return gestureDetector.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}

	public void setEventListener(EventListener listener) {
		eventListener = listener;
	}

	public void setOnPreparedListener(PreparationListener listener) {
		preparationListener = listener;
	}

	public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
		infoListener = listener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		completionListener = listener;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		errorListener = listener;
	}

	public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
		seekCompleteListener = listener;
	}

	/** Opens the video at the uri and starts preparing it; the listener starts playback. */
	public void setVideoURI(Uri uri) {
		this.uri = uri;
		resumePosition = -1;
		openVideo();
	}

	private void openVideo() {
		release();
		if (uri == null) {
			return;
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				onPlayerPrepared(mp);
			}
		});
		mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				return infoListener != null && infoListener.onInfo(mp, what, extra);
			}
		});
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (completionListener != null) {
					completionListener.onCompletion(mp);
				}
			}
		});
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				handler.removeCallbacks(prepareTimeout);
				return errorListener != null && errorListener.onError(mp, what, extra);
			}
		});
		mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
			@Override
			public void onSeekComplete(MediaPlayer mp) {
				if (seekCompleteListener != null) {
					seekCompleteListener.onSeekComplete(mp);
				}
			}
		});
		try {
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(getContext(), uri);
			if (surfaceHolder != null) {
				mediaPlayer.setDisplay(surfaceHolder);
			}
			applyVolume();
			handler.postDelayed(prepareTimeout, PREPARE_TIMEOUT_MS);
			mediaPlayer.prepareAsync();
		} catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
			Log.w(TAG, "openVideo() - unable to open " + uri, e);
			handler.removeCallbacks(prepareTimeout);
			if (errorListener != null) {
				errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
			}
		}
	}

	private void onPlayerPrepared(MediaPlayer mp) {
		handler.removeCallbacks(prepareTimeout);
		prepared = true;
		if (resumePosition > 0) {
			mp.seekTo(resumePosition);
		}
		resumePosition = -1;
		if (eventListener != null) {
			eventListener.onPosition(mp.getDuration());
		}
		if (preparationListener != null) {
			preparationListener.onPrepared(mp);
		}
	}

	private void release() {
		handler.removeCallbacks(prepareTimeout);
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		prepared = false;
	}

	/** Releases the player; the video is not reopened by reopenVideo. */
	public void releasePlayer() {
		resumePosition = -1;
		release();
	}

	/** Releases the player and forgets the video. */
	public void clearVideo() {
		releasePlayer();
		uri = null;
	}

	/** Stops and releases the player, keeping the video and its position for reopenVideo. */
	public void stopPlayback() {
		if (mediaPlayer != null) {
			if (prepared) {
				resumePosition = mediaPlayer.getCurrentPosition();
			} else if (resumePosition < 0) {
				resumePosition = 0;
			}
			release();
		}
	}

	/** Opens again a video that stopPlayback stopped, at the position where it stopped. */
	public void reopenVideo() {
		if (uri != null && mediaPlayer == null && resumePosition >= 0) {
			openVideo();
		}
	}

	/** Stops the player where it is; it stays stopped until the video is opened again. */
	public void haltPlayback() {
		if (mediaPlayer != null && prepared) {
			mediaPlayer.stop();
			prepared = false;
		}
	}

	public void stopVideo() {
		haltPlayback();
	}

	public void start() {
		if (mediaPlayer != null && prepared) {
			mediaPlayer.start();
		}
	}

	public void pause() {
		if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	public boolean isPlaying() {
		return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
	}

	public void seekTo(int position) {
		if (mediaPlayer != null && prepared) {
			mediaPlayer.seekTo(position);
		}
	}

	public int getCurrentPosition() {
		return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
	}

	public int getDuration() {
		return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : -1;
	}

	/** Lowers the volume while ducked, restores it after. */
	public void setDucked(boolean ducked) {
		this.ducked = ducked;
		applyVolume();
	}

	private void applyVolume() {
		if (mediaPlayer != null) {
			float volume = ducked ? DUCKED_VOLUME : 1.0f;
			mediaPlayer.setVolume(volume, volume);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		if (mediaPlayer != null) {
			mediaPlayer.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceHolder = null;
		if (mediaPlayer != null) {
			mediaPlayer.setDisplay(null);
		}
	}
}
