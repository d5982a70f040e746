/*
 * Stand-in for the YouTube Android Player API's player fragment (see YouTubePlayer). Initializing
 * gives a stand-in player; the fragment's view shows the video it was asked to play.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

	private TextView view = null;
	private YouTubePlayer.Record player = null;

	/**
	 * Hands the listener a player once the main thread is free, as the service would.
	 */
	public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
		player = new YouTubePlayer.Record(new Runnable() {
			@Override
			public void run() {
				show();
			}
		});
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, player, false);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = new TextView(inflater.getContext());
		view.setBackgroundColor(Color.BLACK);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		show();
		return view;
	}

	private void show() {
		if (view != null) {
			String id = player != null ? player.getVideoId() : null;
			view.setText(id == null ? "YouTube" : "YouTube " + id + (player.isPlaying() ? " playing" : " paused"));
		}
	}
}
