package app.net.xml;

import app.collect.ChainedHashMap;
import app.net.AsyncOperation;
import app.net.Check;
import app.net.Log;
import app.net.SyncTsComponent;
import app.problem.Problem;
import app.problem.ProblemFactory;
import app.util.AttributeParser;
import app.util.SequenceCounter;
import app.xml.XmlElement;

/**
 * This class takes XmlElements from the con, read the open command and delegates to the
 * lower layer uri handlers<br>
 * 
 * @see SessionFactory
 * @see ConnectSession
 * @see RemoteSession
 */
public final class SessionServer extends AsyncOperation implements PacketReceiver, PacketListener, SessionCreator {

	/**
	 * Static, so ids stay distinct across all servers sharing the "s" prefix.
	 */
	private static final SequenceCounter idGenerator = new SequenceCounter();

	/** the open sessions, by session id */
	private final ChainedHashMap sessions = new ChainedHashMap();

	/** to whom do we report? */
	private PacketListener listener;

	/**
	 * A session is both a child of this operation and reachable by its id.
	 */
	private void register(Session2 session, String sessionId) {
		addChild(session);
		sessions.put(sessionId, session);
	}

	final void unregister(String sessionId) {
		Log.log(sessionPrefix + " unregisters session " + sessionId, 15, "xmlcon");
		sessions.remove(sessionId);
	}

	static ChainedHashMap getSessions(SessionServer server) {
		return server.sessions;
	}

	/** we forward to the other end */
	@Override
	public final void onPacket(XmlElement packet) {
		String sessionId = AttributeParser.getStringAttribute(packet, "id");
		if (sessionId == null) {
			shutdownWithReason(ProblemFactory.protocolFailure("no id attribute"));
			return;
		}
		Session2 session = (Session2) sessions.transform(sessionId);
		if (session != null)
			session.onPacket2(packet);
		else if ("open".equals(packet.getAttribute("cmd", null))) {
			String type = packet.getAttribute("type", null);
			if (type != null && factory != null) {
				final ChainedHashMap params = new ChainedHashMap();
				params.put(SessionFactory.KEY, packet);
				// we create the session
				ServerSessionHandle newSession = factory.create(type);
				// we register the new session under the id of the remote
				if (newSession != null) {
					// Registered under the peer's id. Peer ids and locally created "s" ids share
					// one map.
					register(new RemoteSession(this, sessionId, newSession, packet), sessionId);
					return;
				}
			}
			// Reached when the type is missing, no factory is set or the factory returns null. The
			// peer gets a close naming the type.
			XmlElement fail = new XmlElement("e").setAttribute("id", sessionId).setAttribute(
					"cmd", "close");
			Problem.write(fail, ProblemFactory.unknownType(type));
			forward(fail);
		} else {
			Log.log("Recieved xml for unknown session " + sessionId + "; ignores it.", 10, "xmlcon");
		}
	}

	public final void forward(XmlElement packet) {
		listener.onPacket(packet);
	}

	/**
	 * For interaction with ConnectSession; method is public for interface purpose only
	 * 
	 */
	@Override
	public final ServerSessionHandle createSession(String type) {
		// Counter value 7 gives the id "s7".
		String sessionId;
		do {
			sessionId = sessionPrefix + idGenerator.next();
		} while (sessions.transform(sessionId) != null);
		ConnectSession session = new ConnectSession(this, type, sessionId);
		register(session, sessionId);
		return session;
	}

	private SessionFactory factory;

	private final String sessionPrefix;

	public final void setFactory(SessionFactory factory) {
		this.factory = factory;
	}

	public SessionServer(SyncTsComponent component) {
		super(component);
		// prefix of the ids of the sessions we create
		sessionPrefix = "s";
		// Run as the server shuts down, so that its sessions stop waiting for closes it can no
		// longer get.
		addOrRunNow(new Runnable() {
			@Override
			public void run() {
				isIdle();
			}
		});
	}

	public final void setListener(PacketListener listener) {
		this.listener = listener;
	}

	public final void isIdle() {
		// Requires the server to be shut down before sessions are notified.
		if (!isShutdown())
			Check.require(false,
					"examplecorp.client.xml.exchange.XmlSessionFactoryExchangeFromXmlExchange.java(XmlSessionFactoryExchangeFromXmlExchange.java:78)");
		// The sessions are notified later from the component's queue, not within this call.
		environment.scheduleFromAnyThread(new SessionNotifier(this));
	}
}
