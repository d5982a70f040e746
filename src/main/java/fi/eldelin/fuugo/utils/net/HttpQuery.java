package fi.eldelin.fuugo.utils.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Abstract query class for sending web queries over HTTP.
 * 
 * Client should construct a query object (such as GetQuery) pass a query
 * parameters and then call its send method with an EventListener implementing
 * object that listens to the onQueryFinished event.
 */
public abstract class HttpQuery {

	/**
	 * Interface for classes that implement the observer pattern for listening
	 * HttpQuery event(s).
	 */
	public interface EventListener {

		/**
		 * Callback method called when an asynchronous QueryTask finishes.
		 * Supports only a single listener.
		 * 
		 * @param query
		 *            the HttpQuery which issued the event
		 * @param successful
		 *            whether the query finished successfully or not.
		 */
		public void onQueryFinished(HttpQuery query, boolean successful);

	}

	/**
	 * Only one listener is kept, and QueryTask clears it after the callback.
	 */
	EventListener listener = null;
	/**
	 * Parameterized URL.
	 */
	protected String url = "";
	/**
	 * Query parameters
	 */
	protected List<NameValuePair> params;
	/**
	 * Server response as a String.
	 */
	private String responseBody = "";
	/**
	 * Server response as a InputStream.
	 */
	private InputStream responseStream = null;
	/**
	 * HTTP status, int. 200 means ok.
	 */
	protected int statusCode = -1;
	/**
	 * In case of failure, error message or empty.
	 */
	String errorMessage = "";
	/**
	 * URL without query parameters.
	 */
	protected final String baseUrl;

	/**
	 * Connection timeout in millisecs, -1 means default.
	 */
	protected int timeout = -1;

	/**
	 * For testing only, forces failure event when querying.
	 */
	boolean forceFailure = false;

	
	/**
	 * Initialization.
	 */
	protected HttpQuery(String baseUrl) {
		// params starts empty, so hasParams is false until addParam is called.
		params = new ArrayList<NameValuePair>();
		this.baseUrl = baseUrl;
	}

	
	/**
	 * Performs the query and notifies given listener object if set. See
	 * EventListener.
	 * 
	 * @param listener object that implements EventListener
	 */
	public final void send(EventListener listener) {
		// The listener must be in place before the task starts, because onPostExecute reads it
		// when the task completes. A null listener means no callback.
		this.listener = listener;
		// Each send needs a fresh QueryTask, since an AsyncTask may execute only once. The query
		// is both the task's field and its argument.
		QueryTask task = new QueryTask(this);
		task.execute(this);

	}


	/*
	 * Below methods not intended be used before or during the query.
	 */


	public final String getUrl() {
		return url;
	}


	/**
	 * Sets the query listener to null
	 */
	public final void removeListener() {
		listener = null;
	}


	/**
	 * @return the query response body as a String
	 */
	public final String getResponseBody() {
		return responseBody;
	}

	
	/**
	 * @return if failed, error message otherwise empty String
	 */
	public final String getErrorMessage() {
		return errorMessage;
	}

	
	/**
	 * @return A string description for the query, has its url, status and error message. 
	 */
	public final String describe() {
		// For example: GetQuery@x?a=1, status=200, msg=
		return toString() + ", status=" + statusCode + ", msg=" + errorMessage;
	}
	
	
	/**
	 * Executes the query
	 */
	protected abstract void performRequest() throws IOException;

	
	/**
	 * Adds GET or POST param into the query.
	 */
	public final void addParam(String name, String value) {
		// Duplicate names are kept, and every pair is sent in the order added.
		NameValuePair param = new BasicNameValuePair(name, value);
		params.add(param);
	}

	
	/**
	 * @return http status code. Returned status code must be 200 for success.
	 */
	public final int getStatusCode() {
		return statusCode;
	}

	
	/**
	 * Parses given query parameters to a StringBuffer as parameter parts of the
	 * query url.
	 * 
	 * @param sb
	 */
	protected final void appendParams(StringBuffer sb) {
		for ( int i = 0; i < params.size(); i++) {
			NameValuePair nvp = params.get(i);
			String name = nvp.getName();
			// Only values are URL-encoded, and names are appended as given. For example, the value
			// "a b" becomes a+b.
			String value = URLEncoder.encode(nvp.getValue()); 
			
			// The separator goes before every pair but the first, giving a=1&b=2.
			if (i > 0)
				sb.append("&");
			sb.append(name);
			sb.append("=");
			sb.append(value);
		}
	}
	

	/**
	 * @return true if there are parameters in this query, otherwise false
	 */
	protected final boolean hasParams() {
		return (params.size() > 0);
	}

	
	/**
	 * Reads the status and the body of an opened connection. The status is read first, because
	 * getInputStream throws on an error status and statusCode is already set by then. readResponse
	 * closes the stream, and the connection is released whatever happens.
	 */
	protected final void receive(HttpURLConnection con) throws IOException {
		try {
			statusCode = con.getResponseCode();
			readResponse(con.getInputStream());
		} finally {
			con.disconnect();
		}
	}

	/**
	 * Reads the query response stream to a String.
	 * 
	 * @param stream
	 *            input stream from HttpConnection
	 * @throws IOException
	 */
	protected final void readResponse(InputStream stream) throws IOException {
		// A null stream leaves responseBody unchanged, which is "" on a new query.
		if (stream != null) {
			BufferedReader br = new BufferedReader(new InputStreamReader(stream));
			String line;
			StringBuilder sb = new StringBuilder();
	
			// readLine drops line breaks, so a multi-line body is joined into one line.
			try {
				while ((line = br.readLine()) != null)
					sb.append(line);
			} finally {
				// Closing the reader also closes the underlying stream.
				br.close();
			}
	
			responseBody = sb.toString();
			this.responseStream = stream;
		}
	}
	

	/**
	 * Sets connection timeout
	 * 
	 * @param timeoutMillisecs
	 *            desired connection timeout value in milliseconds
	 */
	public final void setTimeout(int timeoutMillisecs) {
		// Values of 0 or less keep the connection default, since the queries apply the timeout
		// only when it is greater than 0.
		this.timeout = timeoutMillisecs;
	}
	
}
