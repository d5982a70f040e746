/*
 * Stand-in for the account server: the sign-in service (CSM) at ServerKey's URL,
 * http://account.example/csm/, which can't be had. An HttpHandler that host.ContentServer hands the
 * requests for that host (content.handle("account.example", new AccountServer(file))), so the app
 * reaches it through the same proxy setting and no URL in the code changes. It knows the accounts
 * of its file (stubs/accounts/accounts.txt: "user <name> <password>") and the products that it
 * offers them ("product <id> <android sku> <title>"). Session ids and authentication ids are made
 * per session and per login and kept in memory. Every account is unpaid: each product is listed
 * inactive, with no expiry policy (no trial, no time left) and no CDN authorization, and every
 * payment notification is refused.
 *
 * The pages of a login service, under its base url (LoginKey), base/<page>:
 *   GET  session            {"session_id": a new id}
 *   GET  device?session_id&device_id&device_name, GET login/form?session_id
 *                           the login form (HTML), posting to base/login
 *   POST login              username, password, session_id, device_id, session_name[, json=true]:
 *                           with json {"status":"ok"} or {"status": the refusal}; from the form a
 *                           redirect to session/check?session_id, or when refused back to
 *                           login/form?session_id, whose form then shows the refusal
 *   GET  session/check      a page saying whom the session signed in
 *   GET  auth?session_id | auth_id [&sku&order_id]
 *                           the account {"api_version":"2","user":{...},"subscriptions":[...]}
 *                           (a signed-in session gets a new authentication id); {"error": why} for
 *                           an unknown id, a session not signed in and a payment notification
 *   GET  device/info?auth_id, push/register?registration_id&device_id&app_id
 *                           {"status":"ok"}, else {"status": why}
 *   POST base               data={"user":{...,"authentication_id"},"events":[...]}: the tracker's
 *                           commit, {"status":"ok"} for a known authentication id
 *   GET  base               the subscription page: every product unpaid, a link to session/check
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountServer implements HttpHandler {
	/** The pages of a login service, each before any page that ends it. */
	private static final String[] PAGES = { "session/check", "login/form", "device/info", "push/register",
			"session", "login", "device", "auth", "" };

	/** A sign-in session: the device that opened it, and its user once signed in. */
	private static final class Session {
		String deviceId = "";
		String deviceName = "";
		String user;
		String refusal = "";
	}

	private final Map<String, String> passwords = new HashMap<String, String>();
	private final List<String[]> products = new ArrayList<String[]>();
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	/** Signed-in sessions by the authentication id made for them. */
	private final Map<String, Session> logins = new ConcurrentHashMap<String, Session>();
	private final SecureRandom random = new SecureRandom();

	public AccountServer(File accounts) throws IOException {
		for (String line : Files.readAllLines(accounts.toPath(), StandardCharsets.UTF_8)) {
			String[] field = line.trim().split("\\s+", 4);
			if (field[0].equals("user") && field.length >= 3)
				passwords.put(field[1], field[2]);
			else if (field[0].equals("product") && field.length == 4)
				products.add(new String[] { field[1], field[2], field[3] });
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath() == null ? "/" : uri.getPath();
		String page = null;
		String base = null;
		for (String name : PAGES) {
			if (path.endsWith("/" + name)) {
				page = name;
				base = (uri.getScheme() != null ? uri.getScheme() + "://" + uri.getRawAuthority()
						: "http://" + exchange.getRequestHeaders().getFirst("Host"))
						+ path.substring(0, path.length() - name.length());
				break;
			}
		}
		Map<String, String> params = params(uri.getRawQuery());
		boolean post = exchange.getRequestMethod().equals("POST");
		if (post)
			params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		try {
			if (page == null)
				send(exchange, 404, "text/plain", "no such page");
			else if (page.equals("session"))
				json(exchange, new JSONObject().put("session_id", open()));
			else if (page.equals("device") || page.equals("login/form"))
				form(exchange, base, params);
			else if (page.equals("login") && post)
				login(exchange, base, params);
			else if (page.equals("session/check"))
				check(exchange, sessions.get(String.valueOf(params.get("session_id"))));
			else if (page.equals("auth"))
				auth(exchange, params);
			else if (page.equals("device/info"))
				status(exchange, logins.containsKey(String.valueOf(params.get("auth_id"))) ? "ok" : "unknown authentication id");
			else if (page.equals("push/register"))
				status(exchange, present(params, "registration_id") && present(params, "device_id") && present(params, "app_id")
						? "ok" : "registration_id, device_id and app_id are needed");
			else if (page.isEmpty() && post)
				commit(exchange, params.get("data"));
			else if (page.isEmpty())
				subscriptions(exchange, base);
			else
				send(exchange, 405, "text/plain", "method not allowed");
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private String open() {
		String id = newId();
		sessions.put(id, new Session());
		return id;
	}

	private String newId() {
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		StringBuilder id = new StringBuilder();
		for (byte b : bytes)
			id.append(String.format("%02x", b));
		return id.toString();
	}

	/** The login form of a session, showing the refusal of its last attempt. */
	private void form(HttpExchange exchange, String base, Map<String, String> params) throws IOException {
		String id = String.valueOf(params.get("session_id"));
		Session session = sessions.get(id);
		if (session == null) {
			html(exchange, "<p>This sign-in session is unknown or has ended.</p>");
			return;
		}
		if (params.containsKey("device_id"))
			session.deviceId = params.get("device_id");
		if (params.containsKey("device_name"))
			session.deviceName = params.get("device_name");
		html(exchange, (session.refusal.isEmpty() ? "" : "<p>" + escape(session.refusal) + "</p>\n") + "<form method=\"post\" action=\"" + escape(base) + "login\">\n"
				+ "<input type=\"hidden\" name=\"session_id\" value=\"" + id + "\">\n"
				+ "<p>Username <input type=\"text\" name=\"username\"></p>\n"
				+ "<p>Password <input type=\"password\" name=\"password\"></p>\n"
				+ "<p><input type=\"submit\" value=\"Log in\"></p>\n</form>");
	}

	private void login(HttpExchange exchange, String base, Map<String, String> params) throws IOException, JSONException {
		String id = String.valueOf(params.get("session_id"));
		Session session = sessions.get(id);
		String password = passwords.get(params.get("username"));
		String refusal = session == null ? "Unknown sign-in session"
				: password == null || !password.equals(params.get("password")) ? "Wrong username or password" : null;
		if (session != null) {
			session.user = refusal == null ? params.get("username") : null;
			session.refusal = refusal == null ? "" : refusal;
			if (params.containsKey("device_id"))
				session.deviceId = params.get("device_id");
			if (params.containsKey("session_name"))
				session.deviceName = params.get("session_name");
		}
		if ("true".equals(params.get("json"))) {
			status(exchange, refusal == null ? "ok" : refusal);
		} else {
			exchange.getResponseHeaders().set("Location", base + (refusal == null ? "session/check" : "login/form") + "?session_id=" + id);
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		}
	}

	private void check(HttpExchange exchange, Session session) throws IOException {
		html(exchange, session != null && session.user != null ? "<p>Signed in as " + escape(session.user) + ".</p>"
				: "<p>Not signed in.</p>");
	}

	/** A signed-in session or a known authentication id gets the account; anything else an error. */
	private void auth(HttpExchange exchange, Map<String, String> params) throws IOException, JSONException {
		String token = params.get("auth_id");
		if (params.containsKey("session_id")) {
			Session session = sessions.get(params.get("session_id"));
			token = null;
			if (session != null && session.user != null) {
				sessions.remove(params.get("session_id"));
				token = newId();
				logins.put(token, session);
			}
		}
		Session login = token == null ? null : logins.get(token);
		if (login == null) {
			json(exchange, new JSONObject().put("error", params.containsKey("session_id")
					? "The session is unknown or not signed in" : "Unknown authentication id"));
		} else if (params.containsKey("order_id")) {
			json(exchange, new JSONObject().put("error", "Order " + params.get("order_id") + " of " + params.get("sku")
					+ " is not confirmed: " + login.user + " has no subscription"));
		} else {
			JSONObject user = new JSONObject().put("username", login.user).put("authentication_id", token)
					.put("device_id", login.deviceId).put("device_name", login.deviceName);
			JSONArray subscriptions = new JSONArray();
			for (String[] product : products) {
				subscriptions.put(new JSONObject().put("product_id", product[0]).put("product_title", product[2])
						.put("product_active", "false").put("in_app_purchase", new JSONObject()
								.put("android_sku", product[1]).put("type", "type_auto_renewable_subscription")));
			}
			json(exchange, new JSONObject().put("api_version", "2").put("user", user).put("subscriptions", subscriptions));
		}
	}

	private void commit(HttpExchange exchange, String data) throws IOException, JSONException {
		String status;
		try {
			JSONObject batch = new JSONObject(String.valueOf(data));
			batch.getJSONArray("events");
			status = logins.containsKey(batch.getJSONObject("user").optString("authentication_id"))
					? "ok" : "unknown authentication id";
		} catch (JSONException e) {
			status = "malformed data: " + e.getMessage();
		}
		status(exchange, status);
	}

	private void subscriptions(HttpExchange exchange, String base) throws IOException {
		StringBuilder body = new StringBuilder("<h1>Subscriptions</h1>\n");
		for (String[] product : products)
			body.append("<p>").append(escape(product[2])).append(": not subscribed</p>\n");
		body.append("<p><a href=\"").append(escape(base)).append("session/check\">Back to the app</a></p>");
		html(exchange, body.toString());
	}

	private static boolean present(Map<String, String> params, String name) {
		String value = params.get(name);
		return value != null && !value.isEmpty() && !value.equals("null");
	}

	private static Map<String, String> params(String query) {
		Map<String, String> params = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
			}
		}
		return params;
	}

	/** The app appends some values to its URLs as they are: those are kept as they came. */
	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return text;
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void status(HttpExchange exchange, String status) throws IOException, JSONException {
		json(exchange, new JSONObject().put("status", status));
	}

	private static void json(HttpExchange exchange, JSONObject json) throws IOException {
		send(exchange, 200, "application/json", json.toString());
	}

	private static void html(HttpExchange exchange, String body) throws IOException {
		send(exchange, 200, "text/html; charset=utf-8",
				"<!DOCTYPE html>\n<html><head><title>Account</title></head><body>\n" + body + "\n</body></html>\n");
	}

	private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
