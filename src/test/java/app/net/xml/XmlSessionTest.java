package app.net.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.net.Address;
import app.net.ClientContext;
import app.net.ConnectingStream;
import app.net.ConnectionType;
import app.net.Loopback;
import app.net.OctoIp;
import app.net.SocketHandler;
import app.net.StopReason;
import app.net.StreamConnector;
import app.net.SyncTsComponent;
import app.net.TcpAddress;
import app.problem.Problem;
import app.problem.ProblemFactory;
import app.xml.XmlElement;

/**
 * A server and a client of the library on 127.0.0.1, each with its own component, talking in XML
 * sessions over TCP.
 */
public class XmlSessionTest {
	/**
	 * The server's session of type "echo": answers the open and each ping, and ends with a problem
	 * when told "bye".
	 */
	static final class EchoSession extends AbstractSession {
		EchoSession(SyncTsComponent component) {
			super(component);
		}

		@Override
		protected void handle(XmlElement packet) {
			String cmd = packet.getAttribute("cmd", "");
			if (cmd.equals("open"))
				forward(new XmlElement("e").setAttribute("cmd", "isopen"));
			else if (cmd.equals("ping"))
				forward(new XmlElement("e").setAttribute("cmd", "pong").setAttribute("text", packet.getAttribute("text", "")));
			else if (cmd.equals("bye"))
				shutdownWithReason(ProblemFactory.protocolFailure("server says bye"));
		}
	}

	// The tests stay on loopback (OctoIp.LOOPBACK_V4, 127.0.0.1).
	private SyncTsComponent server, client;
	private SocketHandler endpoint;
	private final BlockingQueue<SocketSession> serverSockets = new LinkedBlockingQueue<SocketSession>();

	@Before
	public void listen() throws Exception {
		ClientContext context = Loopback.context();
		server = Loopback.started(context, "server", null);
		client = Loopback.started(context, "client", null);
		endpoint = Loopback.onLoop(server, () -> {
			SocketHandler handler = new TcpAddress(new Address(OctoIp.LOOPBACK_V4, 0)).listen(server.getProfiler());
			handler.setDataHandler((data, stream) -> serverSockets.add(link(server, stream, "server")));
			return handler;
		});
		assertTrue(endpoint.isRunning());
	}

	@After
	public void stop() {
		server.onResult(StopReason.STOP);
		client.onResult(StopReason.STOP);
	}

	/**
	 * A socket session and a session server over the stream, each the other's listener, as the
	 * service and the client link them; the stream and the sessions end with the socket session.
	 */
	static SocketSession link(SyncTsComponent component, ConnectingStream stream, String name) {
		SocketSession socket = new SocketSession(component, null, stream, name);
		socket.addRunnable(stream::onDone);
		SessionServer sessions = new SessionServer(component);
		socket.addRunnable(sessions::onDone);
		sessions.setListener(socket);
		socket.setListener(sessions);
		sessions.setFactory(type -> "echo".equals(type) ? new EchoSession(component) : null);
		sessions.process();
		socket.process();
		return socket;
	}

	private StreamConnector connect(int port, CountDownLatch done) throws Exception {
		return Loopback.onLoop(client, () -> {
			StreamConnector connector = new TcpAddress(new Address(OctoIp.LOOPBACK_V4, port)).connect(client.getProfiler(),
					ConnectionType.DIRECT, null);
			connector.addRunnable(done::countDown);
			return connector;
		});
	}

	/**
	 * Opens an echo session from the client; the packets it gets go to the queue.
	 */
	private ServerSessionHandle open(BlockingQueue<XmlElement> got) throws Exception {
		CountDownLatch connected = new CountDownLatch(1);
		StreamConnector connector = connect(endpoint.getLocal().getRoot().port, connected);
		assertTrue(connected.await(10, TimeUnit.SECONDS));
		assertTrue(connector.statusText(), connector.isPrefixRead());
		return Loopback.onLoop(client, () -> {
			SessionServer sessions = (SessionServer) SocketSession.getListener(link(client, connector.getCurrent(), "client"));
			ServerSessionHandle session = sessions.createSession("echo");
			session.setListener(got::add);
			session.onPacket(new XmlElement("e").setAttribute("cmd", "open"));
			return session;
		});
	}

	@Test
	public void sessionExchangesPacketsAndClosesWithAProblem() throws Exception {
		BlockingQueue<XmlElement> got = new LinkedBlockingQueue<XmlElement>();
		ServerSessionHandle session = open(got);
		assertEquals("isopen", got.poll(10, TimeUnit.SECONDS).getAttribute("cmd", null));

		CountDownLatch closed = new CountDownLatch(1);
		Loopback.onLoop(client, () -> {
			session.addRunnable(closed::countDown);
			session.onPacket(new XmlElement("e").setAttribute("cmd", "ping").setAttribute("text", "hello"));
			return null;
		});
		XmlElement pong = got.poll(10, TimeUnit.SECONDS);
		assertEquals("pong", pong.getAttribute("cmd", null));
		assertEquals("hello", pong.getAttribute("text", null));
		assertEquals(session.toString(), pong.getAttribute("id", null));

		Loopback.onLoop(client, () -> {
			session.onPacket(new XmlElement("e").setAttribute("cmd", "bye"));
			return null;
		});
		assertTrue(closed.await(10, TimeUnit.SECONDS));
		Problem problem = Problem.fromResponse(session, false);
		assertNotNull(session.statusText(), problem);
		assertEquals(2407, problem.code);
		assertTrue(problem.hasItem("protoerr"));
		assertTrue(problem.toString(), problem.toString().startsWith("server says bye"));
	}

	@Test
	public void lostConnectionEndsTheSessionsWaitingForAClose() throws Exception {
		BlockingQueue<XmlElement> got = new LinkedBlockingQueue<XmlElement>();
		ServerSessionHandle session = open(got);
		assertEquals("isopen", got.poll(10, TimeUnit.SECONDS).getAttribute("cmd", null));
		SocketSession serverSocket = serverSockets.poll(10, TimeUnit.SECONDS);
		CountDownLatch ended = new CountDownLatch(1);
		Loopback.onLoop(client, () -> session.addRunnable(ended::countDown));

		Loopback.onLoop(server, () -> {
			serverSocket.onDone();
			return null;
		});
		assertTrue(ended.await(10, TimeUnit.SECONDS));
		assertTrue(session.isShutdown());
	}

	@Test
	public void packetOverTheFramingLimitIsRefused() throws Exception {
		BlockingQueue<XmlElement> got = new LinkedBlockingQueue<XmlElement>();
		ServerSessionHandle session = open(got);
		assertEquals("isopen", got.poll(10, TimeUnit.SECONDS).getAttribute("cmd", null));
		SocketSession serverSocket = serverSockets.poll(10, TimeUnit.SECONDS);
		CountDownLatch refused = new CountDownLatch(1);
		Loopback.onLoop(server, () -> serverSocket.addRunnable(refused::countDown));

		char[] text = new char[2 * 1024 * 1024];
		java.util.Arrays.fill(text, 'x');
		Loopback.onLoop(client, () -> {
			session.onPacket(new XmlElement("e").setAttribute("cmd", "ping").setAttribute("text", new String(text)));
			return null;
		});
		assertTrue(refused.await(10, TimeUnit.SECONDS));
		assertEquals(40029, serverSocket.getCode());
		assertNull(got.poll(200, TimeUnit.MILLISECONDS));
	}

	@Test
	public void connectToAClosedPortFails() throws Exception {
		int port;
		try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			port = probe.getLocalPort();
		}
		CountDownLatch done = new CountDownLatch(1);
		StreamConnector connector = connect(port, done);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertEquals(connector.statusText(), 40100, connector.getCode());
		assertFalse(connector.isPrefixRead());
		assertNull(connector.getCurrent());
	}
}
