/*
 * Runs a PIN-based sign-in for one social provider named by an intent extra. onCreate looks the
 * provider up through the application and starts authentication only when the provider exists, is
 * not yet authenticated and uses the PIN auth type; every other case closes the activity at once.
 * The chosen provider is kept in a field so onPinClick can later submit the typed PIN with the
 * stored token.
 */
package fi.eldelin.fuugo.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import fi.eldelin.fuugo.utils.social.AuthToken;
import fi.eldelin.fuugo.utils.social.SocialProvider;

public class AuthActivity extends Activity {

	private WebView webView;
	private EditText pinField;
	private Button authorizeButton;
	private SocialProvider socialProvider;
	private AuthToken authToken;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		String logMessage = "onCreate() - "+this;
        setContentView(R.layout.activity_auth);
        
        webView = (WebView) findViewById(R.id.webview);
        pinField = (EditText) findViewById(R.id.pin);
        // The PIN field and button start disabled here.
        pinField.setEnabled(false);
        authorizeButton = (Button)findViewById(R.id.authorizeButton);
        authorizeButton.setEnabled(false);
        
        String socialProviderId = getIntent().getStringExtra("fi.eldelin.fuugo.library.authactivity.some_id");
        
        BaseApplication app = (BaseApplication)getApplication();
        SocialProvider p = app.getSocialProvider(socialProviderId);
        if (p != null) {
        	
        	if (!p.isAuthenticated()) {

        		int authType = p.getAuthType();
        		switch (authType) {
        		case SocialProvider.AUTH_TYPE_PIN:
            		// The provider is stored only on this PIN path, so onPinClick depends on this
            		// branch having run.
            		socialProvider = p;
        			p.authenticate(new SocialAuthListener(this, p));
        			break;
        		// Any other auth type ends the activity without calling setResult.
        		default:
        			String err = "... - ERROR - unknown auth type: "+authType;
                    finish();
        		}
        		
        	} else {
        		String err = "... - WARNING - already authenticated: "+p;
                finish();
        	}
        	
        } else {
        	String err = "... - ERROR - unknown provider: "+socialProviderId;
            finish();
        }
		
	}

	public void onPinClick(View v) {
		SocialProvider provider = socialProvider;
		AuthToken token = authToken;
		provider.submitPin(token, pinField.getText().toString(), new AuthActivityListener(this));
	}
	
	@Override
	public void onBackPressed() {
		// Back reports a cancellation with an empty, non-null intent rather than none.
		setResult(Activity.RESULT_CANCELED, new Intent());
		finish();
	}

}
