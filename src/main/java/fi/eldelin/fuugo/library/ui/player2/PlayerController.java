/*
 * A control bar for the player with a seek bar, elapsed and duration texts, a play/pause button
 * and a view-mode button, all wired in onFinishInflate. updateSeekBar picks a mode from the
 * video's default-quality PlayerParam: live DVR, where the bar spans the buffer and the text shows
 * time behind the live edge; VOD with a duration; or hidden controls. The PlayerControllerListener
 * supplies progress and the current video and is told when a seek ends. It must be set before
 * updateSeekBar or onProgressChanged run, since both call it unchecked. handler carries the
 * periodic VOD progress update.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.utils.TextHelper;
import fi.eldelin.fuugo.videofrontend.PlayerParam;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

public class PlayerController extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

	private static final String TAG = PlayerController.class.getSimpleName();

	/**
	 * Gates both seek bar setups; it starts true.
	 */
	private boolean seekEnabled = true;

	PlayerControllerListener listener;

	public void setPlayerControllerListener(final PlayerControllerListener listener) {
		this.listener = listener;
	}

	SeekBar seekBar;

	private TextView durationText;

	private TextView elapsedText;

	ImageButton playPauseButton;

	private ImageButton viewModeButton;

	/**
	 * Controls whether seekBy may move the bar. updateSeekBar sets it according to the mode.
	 */
	private boolean seekable = false;

	/**
	 * Written through setPaused, which keeps the icon in step with it.
	 */
	boolean paused = false;

	Handler handler = new Handler();

	/** Stores the paused state and shows the matching play/pause icon. */
	static void setPaused(PlayerController controller, boolean paused) {
		// A paused player shows the play icon and a playing one shows the pause icon. The button
		// is null until inflation finishes.
		controller.paused = paused;
		if (controller.playPauseButton != null) {
			if (paused) {
				controller.playPauseButton.setImageResource(R.drawable.icon_play);
			} else {
				controller.playPauseButton.setImageResource(R.drawable.icon_pause);
			}
		}
	}

	public PlayerController(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children exist only after inflation, so they are looked up here. The layout must provide
		// these ids.
		this.seekBar = (SeekBar) findViewById(R.id.player_control_seek_bar2);
		this.seekBar.setOnSeekBarChangeListener(this);

		this.durationText = (TextView) findViewById(R.id.player_control_duration);
		this.elapsedText = (TextView) findViewById(R.id.player_control_elapsed_time);

		this.playPauseButton = (ImageButton) findViewById(R.id.player_control_toggle_play_pause_button);
		this.playPauseButton.setOnClickListener(new PlayToggleClickListener(this));

		this.viewModeButton = (ImageButton) findViewById(R.id.player_control_toggle_view_mode_button);
		this.viewModeButton.setOnClickListener(new FullscreenClickListener(this));
	}

	/**
	 * True between onStartTrackingTouch and onStopTrackingTouch, that is, while a touch drags the
	 * bar.
	 */
	boolean tracking = false;

	/**
	 * Player-reported duration, used only for videos that have no player params and are not live.
	 * It is 0 until setNativeDuration is called.
	 */
	private long nativeDuration = 0;

	public void setNativeDuration(long duration) {
		this.nativeDuration = duration;
	}

	/**
	 * Update seek bar according to the Video assumptions.
	 * 
	 * @param video
	 *            which is currently playing
	 */
	public final void updateSeekBar(Video video) {
		if (video != null) {
			Log.d(TAG, "updateSeekBar() - " + video);
			VideoInfo videoInfo = video.getVideoInfo();
			QualityUrl qualityInfo = video.getDefaultQualityUrl();
			if (qualityInfo.hasPlayerParam()) {
				// Initialized params mean live DVR: the bar runs from 0 to duration, and the
				// elapsed text shows duration minus progress as time ago. For duration 7,200,000
				// and progress 7,000,000, it shows 200,000 ms ago.
				if (qualityInfo.getPlayerParam().isInitialized()) {

					final long duration = qualityInfo.getPlayerParam().getDuration();

					if (this.seekEnabled) {
						Log.d(TAG, "setSeekBarForLiveDvr() - progress: " + this.listener.getProgress());
						setControlsVisible(true);

						this.durationText.setVisibility(View.GONE);

						this.elapsedText.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.button_min_width));
						this.elapsedText.setGravity(Gravity.CENTER_HORIZONTAL);

						int progress = (int) duration - this.listener.getProgress();
						this.elapsedText.setVisibility(View.VISIBLE);
						this.elapsedText.setText(formatTimeAgo(progress));
						this.seekBar.setMax((int) duration);
						this.seekBar.setProgress(this.listener.getProgress());

						// No periodic update is scheduled in this mode, and any pending VOD update
						// is cancelled.
						this.handler.removeCallbacksAndMessages(null);
						this.seekable = true;
					}
				} else {
					PlayerParam playerParam = qualityInfo.getPlayerParam();

					Log.d(TAG, "configureBackEndSeeking() - " + playerParam);

					// Backend and native seeking get the same VOD bar. Any other method leaves
					// seekable and visibility unchanged.
					if (playerParam.getSeekMethod() == PlayerParam.SeekMethod.BACKEND) {
						updateVodSeekBar(playerParam.getDuration());
						this.seekable = true;
					} else if (playerParam.getSeekMethod() == PlayerParam.SeekMethod.NATIVE) {
						updateVodSeekBar(playerParam.getDuration());
						this.seekable = true;
					} else if (playerParam.getSeekMethod() == PlayerParam.SeekMethod.NOT_SEEKABLE) {
						this.seekable = false;
						setControlsVisible(false);
					}

				}
			} else if (videoInfo.isLive()) {
				this.seekable = false;
				setControlsVisible(false);
			} else {
				// Falls back to the player-reported duration.
				updateVodSeekBar(this.nativeDuration);
			}
		}
	}

	/**
	 * Rewind and forward buttons are changed only when both exist in the layout. The time panel
	 * must exist.
	 */
	private void setControlsVisible(boolean toVisible) {
		View timePanel = findViewById(R.id.player_control_time_text_panel);
		View rewindButton = findViewById(R.id.player_control_rewind_button);
		View forwardButton = findViewById(R.id.player_control_fast_forward_button);

		if (toVisible) {
			this.seekBar.setVisibility(View.VISIBLE);
			timePanel.setVisibility(View.VISIBLE);
			if (rewindButton != null && forwardButton != null) {
				rewindButton.setVisibility(View.VISIBLE);
				forwardButton.setVisibility(View.VISIBLE);
			}
			this.playPauseButton.setVisibility(View.VISIBLE);
		} else {
			this.seekBar.setVisibility(View.GONE);
			timePanel.setVisibility(View.GONE);
			if (rewindButton != null && forwardButton != null) {
				rewindButton.setVisibility(View.GONE);
				forwardButton.setVisibility(View.GONE);
			}
			this.playPauseButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets up the seek bar for VOD playback with the given duration.
	 */
	private void updateVodSeekBar(long duration) {
		if (this.seekEnabled) {

			setControlsVisible(true);

			// A positive duration is shown, fading in if a previous zero hid it. A zero or
			// negative duration shows the placeholder, invisibly.
			if (duration > 0) {
				this.durationText.setText(TextHelper.formatMillis(duration));
				if (this.durationText.getVisibility() == View.INVISIBLE) {
					this.durationText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
					this.durationText.setVisibility(View.VISIBLE);
				}
			} else {
				this.durationText.setText("XX:XX:XX");
				this.durationText.setVisibility(View.INVISIBLE);
			}

			int progress = this.listener.getProgress();
			Log.d(TAG, "setSeekBarForVod() - duration: " + duration);
			// A zero duration gives a zero max, so the bar cannot move. Progress is applied only
			// when positive; otherwise the old value stays.
			this.seekBar.setMax((int) duration);
			if (progress > 0) {
				Log.d(TAG, "... progress updated: " + progress);
				this.seekBar.setProgress(progress);
			}

			this.handler.removeCallbacksAndMessages(null);
			// All earlier callbacks are removed before posting, so only one update is queued, due
			// in 1000 ms.
			this.handler.postDelayed(new ProgressUpdateRunnable(this), 1000);
			this.seekable = true;
		}
	}

	private String formatTimeAgo(long progress) {
		String ret;
		// A positive offset fills the time_ago string with the formatted time. Zero or negative
		// shows present_time, meaning the bar is at the live edge.
		if (progress > 0) {
			ret = String.format(getResources().getString(R.string.time_ago), TextHelper.formatMillis(progress));
		} else {
			ret = getResources().getString(R.string.present_time);
		}
		return ret;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Log.d(TAG, "onProgressChanged() - TMP - " + progress + ", " + fromUser);

		// Text is updated for positive progress or any user change, so a programmatic reset to 0
		// leaves it as it was.
		if (progress > 0 || fromUser) {
			Video video = this.listener.getCurrentVideo();
			if (video != null) {
				QualityUrl qualityInfo = video.getDefaultQualityUrl();
				boolean hms = true;

				if (qualityInfo.hasPlayerParam()) {
					if (qualityInfo.getPlayerParam().isInitialized()) {
						// In DVR mode the bar value becomes the distance from the live edge, shown
						// as time ago instead of hours, minutes and seconds.
						progress = ((int) qualityInfo.getPlayerParam().getDuration()) - progress;
						hms = false;
					}
				}

				boolean animate = false;
				// Compares the text with the placeholder by reference; on a match, the elapsed
				// text fades in.
				if (this.elapsedText.getText() == "XX:XX:XX") {
					Log.d(TAG, "updateElapsedText() - " + progress);
					animate = true;
				}

				if (hms) {
					this.elapsedText.setText(TextHelper.formatMillis(progress));
				} else {
					this.elapsedText.setText(formatTimeAgo(progress));
				}

				if (animate) {
					this.elapsedText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
					this.elapsedText.setVisibility(View.VISIBLE);
				}
			}
		}

		// With key or remote focus, each step ends a seek at once. Touch seeks end in
		// onStopTrackingTouch instead.
		if (fromUser) {
			if (isSeekBarFocused()) {
				this.listener.onSeekFinished();
			}
		}
	}

	final boolean isSeekBarFocused() {
		// Focus outside touch mode means key or remote navigation.
		return !this.seekBar.isInTouchMode() && this.seekBar.hasFocus();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		this.tracking = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		this.tracking = false;
		if (!isSeekBarFocused()) {
			this.listener.onSeekFinished();
		}
	}

	public final double getProgressFraction() {
		// Gives NaN when both max and progress are 0.
		return ((double) this.seekBar.getProgress()) / this.seekBar.getMax();
	}

	public final int getPosition(Video video) {
		QualityUrl qualityInfo = video.getDefaultQualityUrl();
		if (qualityInfo.hasPlayerParam()) {
			if (qualityInfo.getPlayerParam().isInitialized()) {
				// In DVR mode, returns the distance from the live edge: max 7,200,000 and progress
				// 7,000,000 give 200,000. Otherwise it returns the bar value itself.
				return this.seekBar.getMax() - this.seekBar.getProgress();
			}
		}

		return this.seekBar.getProgress();
	}

	public final void clearCallbacks() {
		this.handler.removeCallbacksAndMessages(null);
	}

	public final void disableControls() {
		this.seekBar.setEnabled(false);
		this.playPauseButton.setEnabled(false);
	}

	public void setFullScreen() {
		this.viewModeButton.setImageResource(R.drawable.icon_minimize);
	}

	public void setDetailScreen() {
		this.viewModeButton.setImageResource(R.drawable.icon_maximize);
	}

	/**
	 * @return the tracking
	 */
	public final boolean isTrackingTouch() {
		return this.tracking;
	}

	public final void seekBy(int delta) {
		if (this.seekable) {
			// SeekBar clamps the result to the range 0 to max. The change reaches
			// onProgressChanged with fromUser false, so it does not end a seek by itself.
			this.seekBar.setProgress(this.seekBar.getProgress() + delta);
		}
	}
}
