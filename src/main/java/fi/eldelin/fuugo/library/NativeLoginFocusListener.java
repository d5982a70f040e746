/*
 * Hides the soft keyboard in NativeLoginActivity whenever the watched view gains focus; losing
 * focus does nothing.
 */
package fi.eldelin.fuugo.library;

import android.view.View;

final class NativeLoginFocusListener implements View.OnFocusChangeListener {
	final NativeLoginActivity activity;
	
	NativeLoginFocusListener(final NativeLoginActivity activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onFocusChange(final View view, final boolean hasFocus) {
		if(hasFocus){
			activity.hideKeyboard();
		}
	}
}
