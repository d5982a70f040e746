/*
 * Displays a URL in a WebView that is created in code with the application context, has JavaScript
 * enabled and uses a UrlOverrideWebViewClient given this fragment. The url and the
 * openInNewFullscreen flag are saved to the Bundle and restored in onCreate, and newInstance sets
 * the flag to true. onCreateView loads the url, and onStart passes it again through update, which
 * stores and loads any String it receives.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.layout;

public class WebViewFragment extends Fragment implements UpdateableFragment {

	private WebView webView;
	String url = "";
	// whether a click opens in a new fullscreen view
	boolean openInNewFullscreen = false;
	ProgressBar progressBar;

	static WebViewFragment newInstance(String url) {
		WebViewFragment f = new WebViewFragment();
		f.url = url;
		f.openInNewFullscreen = true;
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// A url already set by newInstance is kept over the saved one, but the flag is taken
			// from the Bundle whenever the key is present.
			if (savedInstanceState.containsKey("url") && this.url.isEmpty()) {
				this.url = savedInstanceState.getString("url");
			}

			if (savedInstanceState.containsKey("onClickOpensInNewFullscreen")) {
				this.openInNewFullscreen = savedInstanceState
						.getBoolean("onClickOpensInNewFullscreen");
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("url", this.url);
		outState.putBoolean("onClickOpensInNewFullscreen",
				this.openInNewFullscreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_webview, container, false);
		this.webView = new WebView(getActivity().getApplicationContext());
		this.webView.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		this.webView.setWebViewClient(new UrlOverrideWebViewClient(this));
		this.webView.getSettings().setJavaScriptEnabled(true);
		// Index 0 makes the WebView the first child, so later children such as the progress bar
		// are drawn over it.
		rootView.addView(this.webView, 0);
		this.progressBar = (ProgressBar) rootView.findViewById(R.id.empty_view);

		this.webView.loadUrl(this.url);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		this.update(this.url);
	}

	@Override
	public final void update(Object data) {
		// Uses webView, so it must not run before onCreateView has created it.
		if (data instanceof String) {
			this.url = (String) data;
			this.webView.loadUrl(this.url);
		}
	}

}
