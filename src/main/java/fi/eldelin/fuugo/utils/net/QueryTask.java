package fi.eldelin.fuugo.utils.net;

import android.os.AsyncTask;

import java.net.SocketTimeoutException;

/**
 * QueryTask is called to perform HttpQueries asynchronously. Client should
 * implement EventListener class and listen to its messages before the query is
 * started.
 * 
 * Don't call an execute() more than once; each time a task runs, a new task
 * instance must be created.
 */
final class QueryTask extends AsyncTask<HttpQuery, Long, HttpQuery> {
	
	final HttpQuery query;

	QueryTask(HttpQuery query) {
		this.query = query;
	}

	
	/**
	 * Runs code on a worker thread.
	 * 
	 * Invoked on the background thread immediately after onPreExecute()
	 * finishes executing. This step is used to perform background computation
	 * that can take a long time. The parameters of the asynchronous task are
	 * passed to this step. The result of the computation must be returned by
	 * this step and will be passed back to the last step.
	 */
	@Override
	protected final HttpQuery doInBackground(HttpQuery... request) {
		return runQuery(request);
	}


	/**
	 * Runs on the UI thread after listeners.
	 * 
	 * Invoked on the UI thread after the background computation finishes. The
	 * result of the background computation is passed to this step as a
	 * parameter.
	 */
	@Override
	protected final void onPostExecute(HttpQuery queryResult) {
		// Runs on the UI thread. With no listener, the result is dropped.
		if (queryResult.listener != null) {
			if (queryResult.forceFailure) {
				queryResult.errorMessage = "Failure test";
				// forceFailure overrides the real result, and -1000 marks the test failure.
				queryResult.statusCode = -1000;
				queryResult.listener.onQueryFinished(queryResult, false);
			} else {
				// Only exactly 200 counts as success. Any other 2xx is reported as a failure.
				if (queryResult.statusCode == 200)
					queryResult.listener.onQueryFinished(queryResult, true);
				else
					queryResult.listener.onQueryFinished(queryResult, false);
			}
			// Cleared so a listener is called at most once per send.
			queryResult.listener = null;
		}
	}


	private HttpQuery runQuery(HttpQuery... request) {
		// Called before every request, but NetworkUtils lets only the first call take effect.
		NetworkUtils.installTrustSettings();

		// Real query instance.
		HttpQuery realQuery = request[0];

		try {
			// Errors become a status instead of being thrown: 408 for a socket timeout, -2 for
			// anything else, with the exception message kept.
			realQuery.performRequest();
		}  catch (SocketTimeoutException e) {
			e.printStackTrace();
			query.errorMessage = "" + e.getMessage();
			query.statusCode = 408;
		} catch (Exception e) {
			e.printStackTrace();
			query.errorMessage = "" + e.getMessage();
			query.statusCode = -2;
		}

		return realQuery;
	}
}
