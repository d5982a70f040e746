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
 *
 * On the OSA port it accepts a client's prirono-connect when the client supports one of its
 * protocol versions (setup.xml: <config ProtocolVersions="v1 ...">, v1 when not set) and denies it
 * with a problem otherwise. It serves "pull" sessions: a link "scheme://host/path[,option...]"
 * plays as the url of path on the content server (setup.xml: <config ContentServer="http://...">,
 * http://127.0.0.1:8080/ when not set); the option "live" makes it a live stream, "duration=MS"
 * gives an on-demand stream its duration. A link whose url the content server does not serve is
 * refused: the session is closed with a StreamNotAvailable problem. It offers no seeking of its
 * own: the client seeks by asking for a new url (ondseek, liveseek), which starts where the
 * stream does.
 */
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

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
	 * Serves a client's connect and its sessions until it closes the connection.
	 */
	private static void serve(Socket client) {
		try (Socket socket = client) {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			Map<String, String> links = new HashMap<String, String>();
			String doc;
			while ((doc = read(in)) != null) {
				Element packet = parse(doc);
				if (packet.getTagName().equals("prirono-connect")) {
					connect(out, packet.getAttribute("supportedversions"));
					continue;
				}
				String id = packet.getAttribute("id");
				String cmd = packet.getAttribute("cmd");
				String link = links.get(id);
				if (cmd.equals("open")) {
					link = packet.getAttribute("unexpandedoctolink");
					log("osa open " + id + " " + packet.getAttribute("type") + " " + link);
					int status = status(contentUrl(link));
					if (status != 200) {
						log("osa refused " + id + ": " + contentUrl(link) + " answers " + status);
						write(out, "<e id=" + q(id) + " cmd=\"close\"><problem errno=\"2404\" msgs=\"StreamNotAvailable\" debug="
								+ q(contentUrl(link) + " answers " + status) + "><pitem problemid=\"notfound\"/></problem></e>");
						continue;
					}
					links.put(id, link);
					write(out, "<e id=" + q(id) + " cmd=\"isopen\" protocol2=\"true\" authid=" + q(authId()) + "/>");
				} else if (cmd.equals("close")) {
					log("osa close " + id);
					links.remove(id);
					write(out, "<e id=" + q(id) + " cmd=\"close\"/>");
				} else if (link == null) {
					log("osa " + cmd + " for unknown session " + id);
				} else if (cmd.equals("listen")) {
					log("osa listen " + id);
					write(out, "<e id=" + q(id) + " cmd=\"listeninfo\" " + (isLive(link) ? "type=\"live\"" : "type=\"ond\"" + duration(link)) + "/>");
				} else if (cmd.equals("selplayertype")) {
					selectPlayer(out, id, link, packet.getElementsByTagName("player"));
				} else if (cmd.equals("play")) {
					String pid = packet.getAttribute("pid");
					log("osa play " + id + " pid=" + pid + seek(packet, "ondseek") + seek(packet, "liveseek"));
					write(out, "<e id=" + q(id) + " cmd=\"url\" pid=" + q(pid) + " url=" + q(contentUrl(link))
							+ (isLive(link) ? "" : duration(link)) + "/>");
				} else if (cmd.equals("stop2")) {
					log("osa stop2 " + id + " pid=" + packet.getAttribute("pid"));
					write(out, "<e id=" + q(id) + " cmd=\"isstopped2\" pid=" + q(packet.getAttribute("pid")) + "/>");
				} else {
					log("osa " + cmd + " " + id);
				}
			}
		} catch (Exception e) {
			log("osa client: " + e);
		}
	}

	/**
	 * Accepts when the client supports one of our protocol versions, else denies with a problem.
	 */
	private static void connect(OutputStream out, String supported) throws Exception {
		String ours = setting("ProtocolVersions", "v1");
		for (String version : supported.trim().split("\\s+")) {
			if (Arrays.asList(ours.trim().split("\\s+")).contains(version)) {
				log("osa connect " + supported + " accepted");
				write(out, "<prirono-accept authid=" + q(authId()) + "/>");
				return;
			}
		}
		log("osa connect " + supported + " denied");
		write(out, "<prirono-deny><problem errno=\"2401\" msgs=\"StreamNotAvailable\" debug="
				+ q("client supports " + supported + ", we speak " + ours) + "><pitem problemid=\"version\"/></problem></prirono-deny>");
	}

	/**
	 * We play urls: the first offered player of type "url" is selected. Seeking is by a new url,
	 * whatever the stream.
	 */
	private static void selectPlayer(OutputStream out, String id, String link, NodeList players) throws IOException {
		String selected = "";
		for (int i = 0; i < players.getLength() && selected.isEmpty(); i++) {
			Element player = (Element) players.item(i);
			if (player.getAttribute("type").equals("url"))
				selected = player.getAttribute("id");
		}
		log("osa selplayertype " + id + " " + selected);
		write(out, "<e id=" + q(id) + " cmd=\"selplayertype\" player=" + q(selected)
				+ " nativeseek=\"false\" osaseek=\"true\" cuepoints=\"false\"/>");
	}

	private static boolean isLive(String link) {
		return Arrays.asList(link.split(",")).contains("live");
	}

	/**
	 * The duration attribute of an on-demand link that has one.
	 */
	private static String duration(String link) {
		for (String option : link.split(","))
			if (option.startsWith("duration="))
				return " duration=" + q(option.substring("duration=".length()));
		return "";
	}

	/**
	 * The link's path on the content server.
	 */
	private static String contentUrl(String link) {
		String path = link.split(",")[0];
		int scheme = path.indexOf("://");
		if (scheme >= 0) {
			int slash = path.indexOf('/', scheme + 3);
			path = slash < 0 ? "" : path.substring(slash + 1);
		}
		String base = setting("ContentServer", "http://127.0.0.1:8080/");
		return base.endsWith("/") ? base + path : base + "/" + path;
	}

	/**
	 * The content server's answer for the url (a failure to connect answers -1).
	 */
	private static int status(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			int status = connection.getResponseCode();
			connection.disconnect();
			return status;
		} catch (IOException e) {
			return -1;
		}
	}

	private static String seek(Element play, String name) {
		NodeList seeks = play.getElementsByTagName(name);
		if (seeks.getLength() == 0)
			return "";
		Element seek = (Element) seeks.item(0);
		StringBuilder text = new StringBuilder(" " + name);
		for (int i = 0; i < seek.getAttributes().getLength(); i++)
			text.append(" " + seek.getAttributes().item(i).getNodeName() + "=" + seek.getAttributes().item(i).getNodeValue());
		return text.toString();
	}

	/**
	 * A setting of setup.xml in our folder (its config element), read at each use.
	 */
	static String setting(String name, String fallback) {
		try {
			String value = parse(new String(Files.readAllBytes(Paths.get("setup.xml")), StandardCharsets.UTF_8)).getAttribute(name);
			return value.isEmpty() ? fallback : value;
		} catch (Exception e) {
			return fallback;
		}
	}

	/**
	 * This install's auth id, made on first use and kept in our folder.
	 */
	static synchronized String authId() throws IOException {
		Path file = Paths.get("authid");
		if (!Files.exists(file))
			Files.write(file, UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	static String q(String value) {
		return "\"" + value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;") + "\"";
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
