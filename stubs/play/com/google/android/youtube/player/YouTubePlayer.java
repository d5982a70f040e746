/*
 * Stand-in for the YouTube Android Player API's player (com.google.android.youtube.player), which
 * needs the YouTube app's service on the device. The stand-in plays nothing: it records the videos
 * it is asked to play, where, and whether it is playing, and shows that in its fragment's view.
 */
package com.google.android.youtube.player;

import java.util.ArrayList;
import java.util.List;

public interface YouTubePlayer {

	interface Provider {
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}

	interface OnFullscreenListener {
		void onFullscreen(boolean isFullscreen);
	}

	interface PlaybackEventListener {
		void onBuffering(boolean isBuffering);
	}

	interface PlaylistEventListener {
		void onPrevious();

		void onNext();

		void onPlaylistEnded();
	}

	void release();

	void play();

	void pause();

	int getCurrentTimeMillis();

	int getDurationMillis();

	void setFullscreen(boolean fullscreen);

	void setShowFullscreenButton(boolean show);

	void setOnFullscreenListener(OnFullscreenListener listener);

	void setPlaybackEventListener(PlaybackEventListener listener);

	void setPlaylistEventListener(PlaylistEventListener listener);

	void loadVideos(List<String> videoIds, int startIndex, int timeMillis);

	/**
	 * What the stand-in player has been asked to play.
	 */
	final class Record implements YouTubePlayer {
		final ArrayList<String> videoIds = new ArrayList<String>();
		int index = -1;
		int timeMillis = 0;
		boolean playing = false;
		boolean fullscreen = false;
		boolean released = false;
		private final Runnable onChange;

		Record(Runnable onChange) {
			this.onChange = onChange;
		}

		/**
		 * The id of the video it was asked to play, or null.
		 */
		public String getVideoId() {
			return index >= 0 && index < videoIds.size() ? videoIds.get(index) : null;
		}

		public boolean isPlaying() {
			return playing;
		}

		@Override
		public void release() {
			released = true;
			playing = false;
		}

		@Override
		public void play() {
			playing = getVideoId() != null && !released;
			onChange.run();
		}

		@Override
		public void pause() {
			playing = false;
			onChange.run();
		}

		@Override
		public int getCurrentTimeMillis() {
			return timeMillis;
		}

		/**
		 * Unknown without the video itself.
		 */
		@Override
		public int getDurationMillis() {
			return 0;
		}

		@Override
		public void setFullscreen(boolean fullscreen) {
			this.fullscreen = fullscreen;
		}

		@Override
		public void setShowFullscreenButton(boolean show) {
		}

		@Override
		public void setOnFullscreenListener(OnFullscreenListener listener) {
		}

		@Override
		public void setPlaybackEventListener(PlaybackEventListener listener) {
		}

		@Override
		public void setPlaylistEventListener(PlaylistEventListener listener) {
		}

		@Override
		public void loadVideos(List<String> ids, int startIndex, int timeMillis) {
			videoIds.clear();
			videoIds.addAll(ids);
			index = startIndex;
			this.timeMillis = timeMillis;
			play();
		}
	}
}
