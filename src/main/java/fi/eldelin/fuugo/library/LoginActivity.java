/*
 * Runs a web login: onCreate asks CsmClient for a session id, and the session listener then
 * installs a LoginWebViewClient bound to that id and loads the device login URL into the WebView.
 * createUser posts to a session URL with the application's key ring and front end params, and the
 * activity finishes with OK, carrying any roundtrip address extra, or with CANCELED and an error.
 */
package fi.eldelin.fuugo.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import fi.eldelin.fuugo.library.utils.csm.CsmClient;
import fi.eldelin.fuugo.utils.login.LoginKey;

/**
 * Handles CSM login: requests a session id, loads the login form in a WebView
 * and finishes with the login result.
 */
public class LoginActivity extends BaseCsmActivity {

    final void finishWithLoginError() {
        final Intent intent = new Intent();
        // The error extra carries code 3008 for a malformed server response.
        intent.putExtra("fi.eldelin.fuugo.library.LoginActivity.error.login",
                new fi.eldelin.fuugo.utils.Error("Malformed response from the server", 3008));
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    final void onSessionIdReceived(final String sessionId) {
        final String message = "onSessionIdReceived() - " + sessionId;
        webView.setWebViewClient(new LoginWebViewClient(this, sessionId));
        showLoginForm2(sessionId);
    }

    final void finishWithLoginSuccess() {
        final Intent intent = new Intent();
        // The roundtrip address is copied back only when the caller supplied one.
        if (getIntent().hasExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip")) {
            intent.putExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip",
                    (Parcelable) getIntent().getExtras()
                            .getParcelable("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip"));
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    final void createUser(final String sessionId) {
        final String message = "createUser() - session id: " + sessionId;
        final BaseApplication application = (BaseApplication) getApplication();
        final String url = CsmClient.buildSessionUrl(loginKey, sessionId, application.getFrontEndParams());
        new CsmClient().createUser2(this, application.getKeyRing(), url, new LoginUserListener(this));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String message = "onCreate() - " + this;

        // The login key is checked before the layout is set and the key is read from the extras.
        checkLoginKey();

        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.webview);

        // WebView setup
        webView.getSettings().setJavaScriptEnabled(true);
        // progress bar setup

        progressBar = (ProgressBar) findViewById(R.id.empty_view);

        loginKey = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.login.key");

        final CsmClient csmClient = new CsmClient();

        // The login form appears only after this request reports a session id through
        // onSessionIdReceived.
        csmClient.requestSessionId2(loginKey, new LoginSessionListener(this));
    }

    final void showLoginForm2(final String sessionId) {
        progressBar.setVisibility(View.VISIBLE);

        String url = CsmClient.buildDeviceUrl(this, loginKey, sessionId);

        final String message = "showLoginForm() - " + url;

        webView.loadUrl(url);
    }

    /**
     * Go back to previous WebView page or finish activity
     */
    @Override
    public void onBackPressed() {
        // Cancelling through back returns an empty intent with no error extra, unlike
        // finishWithLoginError.
        if (webView.canGoBack()) {
            webView.goBack();

        } else {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }
    }
}
