/*
 * Debug tab content. Once inflated, it looks up its scroll container and text view, but it ignores
 * every curtain call: loads, show, hide and destroy do nothing. It reports itself as focusable and
 * not full screen, and returns itself as its view.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Video;

public class DebugView extends LinearLayout implements CurtainItem {

	private ScrollView scrollView;
	private TextView textView;

	private StringBuffer buffer = new StringBuffer();

	public DebugView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Runs after the debug_view layout's children exist; both ids must be present under this view
	 * or the fields stay null.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		scrollView = (ScrollView) findViewById(R.id.debug_container);
		textView = (TextView) findViewById(R.id.debug_text);
	}

	@Override
	public final void loadVideo(Video video) {
	}

	@Override
	public final void loadMediaItem(MediaItem mediaItem) {
	}

	@Override
	public final View getView() {
		return this;
	}

	@Override
	public final void onHide() {
	}

	@Override
	public final void onShow() {
	}

	@Override
	public final boolean isItemFocusable() {
		return true;
	}

	@Override
	public final boolean isFullScreen() {
		return false;
	}

	/**
	 * Keeps no listener, so this content never reports a selection or a close.
	 */
	@Override
	public void setCurtainEventListener(CurtainEventListener fullScreenController) {
	}

	@Override
	public final void onDestroy() {
	}
}
