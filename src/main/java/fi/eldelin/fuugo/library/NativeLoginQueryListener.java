/*
 * Handles the reply to the native login HTTP query. It hides the loading wheel, then creates the
 * user with the activity's session id when the JSON status is "ok", and otherwise shows an error
 * text.
 */
package fi.eldelin.fuugo.library;

import android.view.View;

import fi.eldelin.fuugo.utils.net.HttpQuery;
import fi.eldelin.fuugo.utils.net.HttpQuery.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

final class NativeLoginQueryListener implements HttpQuery.EventListener {
	
	final NativeLoginActivity activity;
	
	NativeLoginQueryListener(final NativeLoginActivity activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onQueryFinished(HttpQuery query, boolean result) {
		// The wheel is hidden for every outcome, before the result is examined.
		activity.loadingWheel.setVisibility(View.GONE);
		if(result){
			try {
				
				JSONObject object = new JSONObject(query.getResponseBody());
				
				if(object.has("status")){
					String status = object.getString("status");
					// compareTo is exact and case-sensitive, so a status of "OK" in capitals
					// counts as a failure and is displayed.
					if(status.compareTo("ok") == 0){
						activity.createUser(activity.sessionId);
					}
					else{
						String loginResult = "... WARNING - result not ok: "+status;
						// Any other status text is shown to the user as it is. A well-formed
						// response without a status field does not reach the error view.
						activity.errorView.setVisibility(View.VISIBLE);
						activity.errorView.setText(status);
					}
				} else{
					String loginResult = "... - ERROR - response doesn't have expected node: "+query.getResponseBody();
				}
				
			} catch (JSONException e) {
				// A body that is not valid JSON shows the generic failed-to-load string instead of
				// the raw text.
				String errorMessage = "... - ERROR - malformed response: "+query.getResponseBody();
				activity.errorView.setVisibility(View.VISIBLE);
				activity.errorView.setText(R.string.failed_to_load_data);
			}
		} else{
			// A failed query shows the no-connection string; the query's own error message only
			// goes into a local string.
			String errorMessage = "... WARNING -  failed: "+query.getErrorMessage();
			activity.errorView.setVisibility(View.VISIBLE);
			activity.errorView.setText(R.string.failed_no_connection);
		}
	}
}
