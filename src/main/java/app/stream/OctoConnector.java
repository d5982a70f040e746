/*
 * Drives the connection to the native client: setUp asks the ready callback to launch it, connect
 * opens a direct TCP socket to a host and port, and handleHandshakeReply turns an accept into a
 * SessionServer that is handed to the owning PrironoSystem. The launching and connecting flags,
 * together with the live connection and handshake, stop a second attempt from starting while one
 * is under way. Failures retry in two tiers: up to three reconnects to the same address, then up
 * to three relaunches, after which the connector shuts down with an I/O problem.
 */
package app.stream;

import app.net.Address;
import app.net.ConnectionType;
import app.net.ExecutorService;
import app.net.OctoIp;
import app.net.ShutdownManager;
import app.net.SocketContext;
import app.net.StreamConnector;
import app.net.SyncTsComponent;
import app.net.TcpAddress;
import app.net.xml.SessionServer;
import app.net.xml.SocketSession;
import app.problem.Problem;
import app.problem.ProblemFactory;
import app.socket.callback.IntCallback;
import app.socket.callback.ReadyListener;
import app.util.DecodeException;
import app.xml.XmlElement;

public final class OctoConnector extends ShutdownManager {
    /**
     * Counts relaunches since the last isIdle; reconnect caps it at 3.
     */
    private int connectAttempts = 0;
    /**
     * Counts reconnects within the current tier; capped at 3 and reset whenever reconnect moves on
     * to a relaunch.
     */
    private int reconnectCount = 0;
    private boolean launching = false;
    private boolean connecting = false;
    private SessionServer connection = null;
    private SocketSession handshake = null;
    private boolean denied = false;
    /**
     * Last value sent to progress: 0 means not started, 1000 means finished, with steps of 10 in
     * between.
     */
    private int progressValue = 0;
	private ReadyListener callback;
	private final PrironoSystem system;
	protected IntCallback progress;

    public OctoConnector(SyncTsComponent comp,
        ReadyListener cb, PrironoSystem system) {
        super(comp);
        this.callback = cb;
        this.system = system;
    }

    private boolean hasWorkingConnection() {
        return (connection != null) && (connection.isRunning());
    }

    /**
     * Second retry tier, reached once the reconnects are used up. The first three calls schedule a
     * relaunch 1000 ms later; the fourth ends progress, clears connecting and shuts down. Nothing
     * happens after shutdown.
     */
    private void reconnect() {
        if (!isShutdown()) {
            updateProgress();
            reconnectCount = 0;
            if (connectAttempts < 3) {
                connectAttempts = connectAttempts + 1;
                PrironoSystem.log("Trying to re-launsh and connect in 1000 millis.", 15,
                    "scon");
                environment.schedule(1000, new RelaunchAfterWaitTask(this));
            } else {
                endProgress();
                connecting = false;
                shutdownWithReason(ProblemFactory
                    .connectIoError("Socket connection shut down and could not be re-established."));
            }
        }
    }

    private void endProgress() {
        // Sends 1000 only when progress actually started and has not already finished, so repeated
        // calls report completion once.
        if (progress != null && progressValue != 0 && progressValue != 1000) {
            PrironoSystem.log("ending progress.", 15, "scon");
            progressValue = 1000;
            progress.onInt(1000);
        }
    }

	/**
	 * Adds el as a child of the connector. This and the static helpers below expose private state
	 * and steps to the task classes in this package.
	 */
	static boolean forwardMessage(OctoConnector con, ExecutorService el) {
		return con.addChild(el);
	}

	static SocketSession getHandshake(OctoConnector con) {
		return con.handshake;
	}

	/**
	 * Resets both retry counters before trying to launch, so a fresh open gets the full retry
	 * budget.
	 */
	public final void isIdle() {
	    connectAttempts = 0;
	    reconnectCount = 0;
	    setUp();
	}

	private void updateProgress() {
        if (progress != null) {
            // A finished bar restarts: at 1000 the next call resets to 0 and reports 10.
            if (progressValue == 1000) {
                progressValue = 0;
            }
            progressValue += 10;
            PrironoSystem.log("progress " + progressValue, 15, "scon");
            progress.onInt(progressValue);
        }
    }

	/**
	 * Returns true only when it actually hands a ProblemListener to the ready callback; launching
	 * then stays true until clearLaunching clears it.
	 */
	private boolean setUp() {
	    boolean res = false;
	    PrironoSystem.log("OctoSystem: setting up prirono system.", 15, "scon");
	    if (launching) {
	        PrironoSystem.log("The launcher is currently launching.", 15, "scon");
	        res = false;
	    } else if (connecting) {
	        PrironoSystem.log("We are currently trying to make a connection to the client.", 15, "scon");
	        res = false;
	    } else if (hasWorkingConnection()) {
	        PrironoSystem.log("We have a working connection already.", 15, "scon");
	        res = false;
	    } else {
	        launching = true;
	        callback.onReady(new ProblemListener(this));
	        res = true;
	    }
	    return res;
	}

	static boolean startSetupOf(OctoConnector con) {
		return con.setUp();
	}

	static void clearConnecting(OctoConnector con) {
		con.connecting = false;
	}

	static void progressOf(OctoConnector con) {
		con.updateProgress();
	}

	static void clearLaunching(OctoConnector con) {
		con.launching = false;
	}

    /**
     * Progress ends first, whatever the reply. On accept, the session server and the handshake
     * become each other's listeners before process starts the server, and the authid attribute
     * (null when absent) goes to the system. A deny marks the connector denied and shuts down with
     * the reply's own problem, or with a version mismatch; any other tag is a protocol error.
     */
    static void handleHandshakeReply(OctoConnector con, XmlElement reply) {
        con.endProgress();
        if (reply.getTagName().equals("prirono-accept")) {
            con.connection = new SessionServer(
                con.environment);
            con.connection
                .setListener(con.handshake);
            con.handshake
                .setListener(con.connection);
            con.connection.process();
            con.connecting = false;
            String authid = reply.getAttribute("authid", null);
            con.system.setSessionFactory(con.connection, authid);
        } else if (reply.getTagName().equals("prirono-deny")) {
            con.denied = true;
            if (reply.hasChildNamed("problem")) {
                con.shutdownWithReason(Problem.read(reply, false));
            } else {
                con.shutdownWithReason(ProblemFactory
                    .versionMismatch());
            }
        } else {
            con.shutdownWithReason(ProblemFactory
                .protocolMessageError("Expected handshake reply but got: "
                    + reply.toXmlString()));
        }
    }

	static void setHandshake(OctoConnector con, SocketSession val) {
		con.handshake = val;
	}

	public final boolean isDenied() {
		return denied;
	}

	/**
	 * Does nothing while a connection works, while a handshake reply is pending, or while a
	 * connect is under way. Otherwise it marks connecting and parses the host; an unparsable host
	 * shuts the connector down instead of retrying.
	 */
	static void connect(OctoConnector con, String host, int port) {
        if (con.hasWorkingConnection()) {
            PrironoSystem.log("We already have a working connection.", 15,
                "scon");
        } else if ((con.handshake != null) && (con.handshake.isRunning())) {
            PrironoSystem.log("We are already waiting for the handshake reply.", 15,
                "scon");
        } else if (con.connecting) {
            PrironoSystem.log("We are already in the process of making connection.", 15,
                "scon");
        } else {
            con.updateProgress();
            PrironoSystem.log("Making new connection.", 15, "scon");
            PrironoSystem.log("Tries to connect to " + host + ":" + port,
                15, "scon");
            con.connecting = true;
            OctoIp ip;
            try {
                ip = new OctoIp(host);
            } catch (DecodeException ex) {
                con.shutdownWithReason(ProblemFactory.connectParseError(
                    "unparsable address was '" + host + "' (" + ex + ")"));
                return;
            }
            TcpAddress addr = new TcpAddress(
                new Address(ip, port));
            SocketContext profiler = con.environment.getProfiler();
            StreamConnector runner = addr.connect(profiler, ConnectionType.DIRECT, null);
            // SocketConnectTask is registered on the runner together with the host and port that
            // were targeted.
            runner.addRunnable(new SocketConnectTask(con, runner, host, port));
        }
    }

	static SessionServer getSession(OctoConnector con) {
		return con.connection;
	}

	static PrironoSystem getSystem(OctoConnector con) {
		return con.system;
	}

	static void reconnectOf(OctoConnector con) {
		con.reconnect();
	}

	/**
	 * First retry tier. Each of the first three calls schedules a ReconnectTask for the same host
	 * and port 1000 ms later. The fourth call falls through to reconnect, which resets the count.
	 * Nothing happens after shutdown.
	 */
	static void reconnectOf(final OctoConnector con, final String host,
            final int port) {
        if (!con.isShutdown()) {
            con.updateProgress();
            if (con.reconnectCount < 3) {
                con.reconnectCount = con.reconnectCount + 1;
                PrironoSystem.log(
                    "Trying to re-connect in 1000 millis.",
                    15, "scon");
                con.environment.schedule(1000,
                    new ReconnectTask(con, host, port));
            } else {
                con.reconnect();
            }
        }
    }
}
