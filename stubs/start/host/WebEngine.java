/*
 * The web engine's part for the app's WebViews, which under Robolectric load no page (used by
 * Device): the URL that the app loads into a WebView is fetched over HTTP (the JVM's proxy settings
 * apply), a redirect is handed to the view's WebViewClient as the link the page is sent to
 * (shouldOverrideUrlLoading) and followed when the client leaves it to the engine, and a fetched
 * page ends in the client's onPageFinished (after onReceivedError when it can't be had). What the
 * screen shows of a page is its text, a field as [its value or name]; submit sends the page's form
 * with its hidden fields and the given values to its action, as the user's fill-in and button do.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.util.ReflectionHelpers;

final class WebEngine {

	private static final Pattern INPUT = Pattern.compile("<input\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
	private static final Pattern FORM = Pattern.compile("<form\\b([^>]*)>(.*?)</form>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')");

	/** The page that each WebView shows: its URL and its HTML. */
	private final Map<WebView, String[]> pages = new WeakHashMap<WebView, String[]>();

	/** Loads what the app has asked the WebViews below the windows to load; returns whether any. */
	boolean serve(List<View> windows) {
		boolean loaded = false;
		for (View window : windows) {
			for (WebView view : webViews(window, new ArrayList<WebView>(), false)) {
				String url = shadowOf(view).getLastLoadedUrl();
				if (url != null) {
					// taken: the next loadUrl of the app sets it again
					ReflectionHelpers.setField(shadowOf(view), "lastUrl", null);
					navigate(view, url, null);
					loaded = true;
				}
			}
		}
		return loaded;
	}

	/** The WebViews below a view, or only those shown. */
	static List<WebView> webViews(View view, List<WebView> views, boolean shown) {
		if (view instanceof WebView && (!shown || view.isShown()))
			views.add((WebView) view);
		else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				webViews(((ViewGroup) view).getChildAt(i), views, shown);
		}
		return views;
	}

	/** Fetches the URL (posting the form data, when given) and follows where it is sent. */
	private void navigate(WebView view, String url, String form) {
		WebViewClient client = shadowOf(view).getWebViewClient();
		if (client == null)
			client = new WebViewClient();
		try {
			for (int hops = 0; hops < 10; hops++) {
				client.onPageStarted(view, url, null);
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setInstanceFollowRedirects(false);
				if (form != null) {
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					try (OutputStream out = connection.getOutputStream()) {
						out.write(form.getBytes(StandardCharsets.UTF_8));
					}
				}
				int code = connection.getResponseCode();
				String location = connection.getHeaderField("Location");
				if (code / 100 == 3 && location != null) {
					connection.disconnect();
					url = new URL(new URL(url), location).toString();
					form = null;
					if (client.shouldOverrideUrlLoading(view, url))
						return;
					continue;
				}
				InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				if (in != null) {
					try (InputStream stream = in) {
						stream.transferTo(body);
					}
				}
				pages.put(view, new String[] { url, body.toString(StandardCharsets.UTF_8) });
				client.onPageFinished(view, url);
				return;
			}
		} catch (IOException | ClassCastException e) {
			pages.put(view, new String[] { url, "<p>Webpage not available</p><p>" + e + "</p>" });
			client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url);
			client.onPageFinished(view, url);
		}
	}

	/** The lines of text that a WebView's page shows, a field as [its value or name]. */
	List<String> lines(WebView view) {
		List<String> lines = new ArrayList<String>();
		String[] page = pages.get(view);
		if (page == null)
			return lines;
		String html = page[1].replaceAll("(?is)<(head|script|style)\\b.*?</\\1>", "");
		Matcher input = INPUT.matcher(html);
		StringBuffer shown = new StringBuffer();
		while (input.find()) {
			Map<String, String> field = attributes(input.group(1));
			String type = field.getOrDefault("type", "text").toLowerCase();
			String value = field.getOrDefault("value", "");
			String text = type.equals("hidden") ? "" : "[" + (value.isEmpty() ? field.getOrDefault("name", "")
					: type.equals("password") ? value.replaceAll(".", "\u2022") : value) + "]";
			input.appendReplacement(shown, Matcher.quoteReplacement(text));
		}
		input.appendTail(shown);
		String text = shown.toString().replaceAll("(?i)<(br|/?p|/?div|/?h\\d|/?li|/?tr|/?form|/?title)\\b[^>]*>", "\n")
				.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
		for (String line : text.split("\n")) {
			if (!line.trim().isEmpty())
				lines.add(line.trim().replaceAll("\\s+", " "));
		}
		return lines;
	}

	/**
	 * Sends the form of the WebView's page with its fields, the given values in place of theirs, to
	 * its action, as the page's button does.
	 */
	void submit(WebView view, Map<String, String> values) {
		String[] page = pages.get(view);
		Matcher form = page == null ? null : FORM.matcher(page[1]);
		if (form == null || !form.find())
			throw new IllegalStateException("no form on the page shown");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		Matcher input = INPUT.matcher(form.group(2));
		while (input.find()) {
			Map<String, String> field = attributes(input.group(1));
			if (field.containsKey("name") && !"submit".equalsIgnoreCase(field.get("type")))
				fields.put(field.get("name"), field.getOrDefault("value", ""));
		}
		for (String name : values.keySet()) {
			if (!fields.containsKey(name))
				throw new IllegalStateException("the form has no field \"" + name + "\" but " + fields.keySet());
		}
		fields.putAll(values);
		StringBuilder data = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			data.append(data.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8))
					.append('=').append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
		}
		Map<String, String> attributes = attributes(form.group(1));
		String action;
		try {
			action = new URL(new URL(page[0]), attributes.getOrDefault("action", "")).toString();
		} catch (IOException e) {
			throw new IllegalStateException("the form's action is no URL", e);
		}
		if ("post".equalsIgnoreCase(attributes.get("method"))) {
			navigate(view, action, data.toString());
		} else {
			String url = action.replaceAll("\\?.*", "") + "?" + data;
			WebViewClient client = shadowOf(view).getWebViewClient();
			if (client == null || !client.shouldOverrideUrlLoading(view, url))
				navigate(view, url, null);
		}
	}

	private static Map<String, String> attributes(String tag) {
		Map<String, String> attributes = new LinkedHashMap<String, String>();
		Matcher attribute = ATTRIBUTE.matcher(tag);
		while (attribute.find())
			attributes.put(attribute.group(1).toLowerCase(), attribute.group(2) != null ? attribute.group(2) : attribute.group(3));
		return attributes;
	}
}
