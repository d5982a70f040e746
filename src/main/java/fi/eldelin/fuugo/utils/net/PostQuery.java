/*
 * Sends the query's parameters as a URL-encoded form body in a POST to baseUrl, then hands the
 * connection to HttpQuery.receive, which records the status code and response body. Unlike
 * GetQuery, this class does not set the url field. The https and http branches differ only in the
 * connection class and the Content-Type value.
 */
package fi.eldelin.fuugo.utils.net;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;

/**
 * Performs POST queries, which send data to server with HTTP(connection) headers.
 * Parameters are added with addParam and sent as a form body.
 */
public class PostQuery extends HttpQuery {
	
	

	public PostQuery(String url) {
		super(url);
	}


	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("PostQuery@host=");
		sb.append(baseUrl);
		sb.append(", params={");

		if (params.size() > 0) {
			for ( int i = 0; i < params.size(); i++) {
				NameValuePair nvp = params.get(i);
				sb.append(nvp);
				// The separator is skipped after the last pair, so two params print as {a=1, b=2}.
				if (i != (params.size() - 1))
					sb.append(", ");
			}
		}

		sb.append("}");
		return sb.toString();
	}


	/*
	 * Not intended to be used directly, use QueryTask instead.
	 */
	@Override
	protected final void performRequest() throws IOException {

		if (baseUrl.startsWith("https")) {
			URL urlObj;
			HttpsURLConnection con;

			urlObj = new URL(baseUrl);
			String msg = "openHttps() - " + urlObj.toString();

			con = (HttpsURLConnection) urlObj.openConnection();
			
			con.setDoInput(true);
			con.setDoOutput(true);
			
			con.setRequestMethod("POST");
	
			if (timeout > 0)
				con.setConnectTimeout(timeout);
	
			// The body matches GetQuery's query string: params a=1 and b="x y" give a=1&b=x+y, and
			// the body is empty when no params were added.
			StringBuffer poststr = new StringBuffer();
			appendParams(poststr);
	
			// The length is the byte count of the encoded string in the platform default charset.
			int contentLength = poststr.toString().getBytes().length;
			con.setRequestProperty("Content-Length", "" + Integer.toString(contentLength));
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset: UTF-8");
	
			// Getting the output stream sends the headers, so the method, timeout and request
			// properties must all be set before this line.
			DataOutputStream writer = new DataOutputStream (con.getOutputStream());
			writer.writeBytes(poststr.toString());
			writer.flush();
			writer.close();
	
			msg = "openHttps() - form params: " + poststr.toString();
	
			receive(con);
		} else {
				URL urlObj;
				HttpURLConnection con;
				
				urlObj = new URL(baseUrl);
				String msg = "openHttp() - " + urlObj.toString();

				con = (HttpURLConnection) urlObj.openConnection();
				
				con.setDoInput(true);
				con.setDoOutput(true);
				
				con.setRequestMethod("POST");

				if (timeout > 0)
					con.setConnectTimeout(timeout);

				StringBuffer poststr = new StringBuffer();
				appendParams(poststr);

				int contentLength = poststr.toString().getBytes().length;
				con.setRequestProperty("Content-Length", "" + Integer.toString(contentLength));
				con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

				DataOutputStream writer = new DataOutputStream (con.getOutputStream());
				writer.writeBytes(poststr.toString());
				writer.flush();
				writer.close();

				msg = "openHttp() - form params: " + poststr.toString();

				receive(con);
			}
		}
}
