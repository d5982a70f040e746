/*
 * Stand-in for the native stream client PrironoClient, which can't be had. StreamService's
 * installer unpacks it from the app's assets and its launcher runs it as
 * "./PrironoClient -dalvikport:N" in the install folder (through the script beside this file).
 *
 * It listens on a loopback port of its own for the library's clients (its OSA port), connects back
 * to the service on 127.0.0.1:N and opens a "dalvik" session that names that port, shows the
 * network status that the service sends (nwstatus), and exits on shutdownclient or when the
 * service's connection ends. Packets are XML documents each ended by a NUL byte. What it gets is
 * written to stdout and to PrironoClient.log in its folder.
 */
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public final class PrironoClient {
	private static PrintStream log;

	public static void main(String[] args) throws Exception {
		log = new PrintStream(new FileOutputStream("PrironoClient.log", true), true, "UTF-8");
		int dalvikPort = -1;
		for (String arg : args) {
			if (arg.startsWith("-dalvikport:"))
				dalvikPort = Integer.parseInt(arg.substring("-dalvikport:".length()));
		}
		if (dalvikPort <= 0) {
			log("no -dalvikport:N given");
			System.exit(2);
		}
		ServerSocket osa = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread accepter = new Thread(() -> accept(osa), "osa");
		accepter.setDaemon(true);
		accepter.start();

		try (Socket service = new Socket(InetAddress.getLoopbackAddress(), dalvikPort)) {
			OutputStream out = service.getOutputStream();
			write(out, "<e id=\"c1\" cmd=\"open\" type=\"dalvik\" osaport=\"" + osa.getLocalPort()
					+ "\" sendnwevents=\"true\"/>");
			log("osaport " + osa.getLocalPort());
			InputStream in = new BufferedInputStream(service.getInputStream());
			String doc;
			while ((doc = read(in)) != null) {
				Element packet = parse(doc);
				String cmd = packet.getAttribute("cmd");
				if (cmd.equals("nwstatus")) {
					log("nwstatus state=" + packet.getAttribute("state") + " detailedstate="
							+ packet.getAttribute("detailedstate") + " type=" + packet.getAttribute("type")
							+ " subtype=" + packet.getAttribute("subtype"));
				} else if (cmd.equals("shutdownclient")) {
					log("shutdownclient");
					break;
				} else {
					log("dalvik " + cmd);
				}
			}
		}
		log("exit");
		System.exit(0);
	}

	/**
	 * The OSA port: each client connection is served on its own thread.
	 */
	private static void accept(ServerSocket osa) {
		try {
			while (true) {
				Socket client = osa.accept();
				Thread served = new Thread(() -> serve(client), "osa client");
				served.setDaemon(true);
				served.start();
			}
		} catch (IOException e) {
			log("osa port closed: " + e);
		}
	}

	/**
	 * Reads a client's packets until it closes the connection.
	 */
	private static void serve(Socket client) {
		try (Socket socket = client) {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			String doc;
			while ((doc = read(in)) != null) {
				log("osa " + parse(doc).getAttribute("cmd"));
			}
		} catch (Exception e) {
			log("osa client: " + e);
		}
	}

	static synchronized void log(String line) {
		System.out.println(line);
		log.println(line);
	}

	/**
	 * One NUL-ended document, or null at the end of the stream.
	 */
	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream doc = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) > 0)
			doc.write(b);
		if (b < 0)
			return null;
		return new String(doc.toByteArray(), StandardCharsets.UTF_8);
	}

	static synchronized void write(OutputStream out, String doc) throws IOException {
		out.write(doc.getBytes(StandardCharsets.UTF_8));
		out.write(0);
		out.flush();
	}

	static Element parse(String doc) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(doc.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}
}
