package fi.eldelin.fuugo.library.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public class FixedWebView extends WebView {

	private boolean shouldOpenTextEditor = false;

	public FixedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupTouchListener();
		// Both constructors run the same two setup steps, so XML-inflated and code-built views
		// behave alike.
		useSoftwareLayer();
	}

	public FixedWebView(Context context) {
		super(context);
		setupTouchListener();
		useSoftwareLayer();
	}

    /**
     * Swallows exceptions thrown by the parent's requestFocus and reports no focus instead.
     */
    @Override
    public boolean requestFocus(int direction, Rect previous) {
    	boolean result;
    	try {
    		result = super.requestFocus(direction, previous);
    	} catch (Exception e) {
    		result = false;
    	}

        return result;
    }

	/**
	 * Set whether text editor is to be enabled for this view.
	 * This will affect which IME is used for the view when it is focused by the user.
	 */
	public void setShouldOpenTextEditor(boolean shouldOpenTextEditor) {
		this.shouldOpenTextEditor = shouldOpenTextEditor;
	}

	private void setupTouchListener() {
		setOnTouchListener(new FocusOnTouchListener(this));
	}

	/**
	 * This defaults to false, so focusing the view does not make it a text editor until
	 * setShouldOpenTextEditor(true) is called.
	 */
	@Override
	public boolean onCheckIsTextEditor() {
		return shouldOpenTextEditor;
	}

	/**
	 * setLayerType exists only from API level 11. On older devices the view keeps its default
	 * layer.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void useSoftwareLayer() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	// key events are not passed on to the WebView
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	// key events are not passed on to the WebView
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
}
