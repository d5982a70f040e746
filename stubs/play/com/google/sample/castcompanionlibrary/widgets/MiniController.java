/*
 * Stand-in for the cast companion library's mini controller (see VideoCastManager): a bar that
 * shows, while a cast device is connected, the title of what the device plays.
 */
package com.google.sample.castcompanionlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.sample.castcompanionlibrary.cast.VideoCastManager;

public class MiniController extends LinearLayout {

	private final TextView title;
	private VideoCastManager listener = null;

	public MiniController(Context context, AttributeSet attrs) {
		super(context, attrs);
		title = new TextView(context);
		addView(title);
		setVisibility(View.GONE);
	}

	public void setOnMiniControllerChangedListener(VideoCastManager listener) {
		this.listener = listener;
	}

	public void removeOnMiniControllerChangedListener(VideoCastManager listener) {
		if (this.listener == listener) {
			this.listener = null;
		}
	}

	/**
	 * Shows the title, or hides the bar for null.
	 */
	public void show(String text) {
		title.setText(text);
		setVisibility(text == null ? View.GONE : View.VISIBLE);
	}
}
