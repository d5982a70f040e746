package fi.eldelin.fuugo.utils.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * A GET query that fetches data based on the URL.
 */
public class GetQuery extends HttpQuery {
	
	public GetQuery(String url) {
		super(url);
	}
	
	
	/**
	 * Performs GET query. Not intended to be used directly, use QueryTask instead.
	 */
	@Override
	protected final void performRequest() throws IOException {
		// Parse params to the url string.
		StringBuffer sb = new StringBuffer();
		// The URL is rebuilt from baseUrl on every call, so params added before sending end up in
		// the query string. For example, base x with a=1 and b=2 gives x?a=1&b=2.
		sb.append(baseUrl);
		if (hasParams()) {
			sb.append("?");
			appendParams(sb);
		}		
		url = sb.toString();
		
		
		if (url.startsWith("https")) {
			URL urlObj;
			HttpsURLConnection con;
			
			urlObj = new URL(url);
			String msg = "openHttps() - " + urlObj.toString();
	
			con = (HttpsURLConnection) urlObj.openConnection();
			
			if (timeout > 0)
				con.setConnectTimeout(timeout);
			
			con.setDoInput(true);
			
			receive(con);
		} else {
			URL urlObj;
			HttpURLConnection con;
			
			urlObj = new URL(url);
			String msg = "openHttp() - " + urlObj.toString();
	
			con = (HttpURLConnection) urlObj.openConnection();
	
			if (timeout > 0)
				con.setConnectTimeout(timeout);
			
			con.setDoInput(true);
			
			receive(con);
		}
	}


	@Override
	public String toString() {
		return "GetQuery@" + url;
	}
	
	
}
