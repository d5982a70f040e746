/*
 * Stand-in for the content backend: the plain-HTTP hosts that the app, its home screen and the
 * engine fetch from (content.example, images.example, update1.example, ...), which can't be had.
 * A loopback HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 and a free port, serving
 * the files root/<host>/<path>. The app reaches it as its HTTP proxy (useAsProxy), so no URL in
 * the code changes: a proxied request's line is absolute ("GET http://content.example/x HTTP/1.1"),
 * and its host names the folder; else the Host header does. A request to the server's own address
 * names the host in its first path segment: http://127.0.0.1:PORT/content.example/media/a.mp4.
 * A missing file answers 404; the content type comes from the file name. A host given its own
 * handler (handle) is answered by that handler instead of from files.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContentServer {
	private final HttpServer server;
	private final File root;
	private final Map<String, HttpHandler> handlers = new ConcurrentHashMap<String, HttpHandler>();

	private ContentServer(HttpServer server, File root) {
		this.server = server;
		this.root = root;
	}

	public static ContentServer start(File root) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		ContentServer content = new ContentServer(server, root);
		server.createContext("/", content::serve);
		server.start();
		return content;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
	}

	/** Requests for the host go to the handler, not to the files. */
	public void handle(String host, HttpHandler handler) {
		handlers.put(host, handler);
	}

	public void stop() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost();
		if (host == null) {
			host = exchange.getRequestHeaders().getFirst("Host");
			host = host == null ? "localhost" : host.replaceFirst(":\\d+$", "");
		}
		String path = uri.getPath() == null ? "/" : uri.getPath();
		if (host.equals("127.0.0.1") || host.equals("localhost")) {
			path = path.replaceFirst("^/+", "");
			int slash = path.indexOf('/');
			host = slash < 0 ? path : path.substring(0, slash);
			path = slash < 0 ? "/" : path.substring(slash);
		}
		HttpHandler handler = handlers.get(host);
		if (handler != null) {
			handler.handle(exchange);
			return;
		}
		File file = new File(new File(root, host), path);
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String type = URLConnection.guessContentTypeFromName(file.getName());
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		byte[] body = Files.readAllBytes(file.toPath());
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
