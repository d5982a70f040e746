package fi.eldelin.fuugo.library;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows the web page of the "url" extra; links open in the same view.
 */
public class SimpleWebViewActivity extends Activity {

	ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		progressBar = (ProgressBar) findViewById(R.id.empty_view);
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(new SimpleWebViewClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
