/*
 * Holds the state of one client session: the listeners set through the facade, the registered
 * stream players, the queued user entries and the current OctoConnector. open starts a connector.
 * When its handshake is accepted, setSessionFactory stores the session factory and gives every
 * registered player its own session, while players registering afterwards get theirs straight from
 * registerPlayer. Problems from the connector reach each player and then the error listener.
 */
package app.stream;

import app.collect.ChainedSet;
import app.collect.CircularList;
import app.net.AsyncOperation;
import app.net.Log;
import app.net.SyncTsComponent;
import app.net.xml.ServerSessionHandle;
import app.net.xml.SessionCreator;
import app.problem.Problem;
import app.problem.ProblemFactory;
import app.socket.callback.IntCallback;
import app.socket.callback.ReadyListener;
import app.socket.callback.ErrorListener;
import app.socket.callback.StatusListener;
import app.util.Hashing;

public final class PrironoSystem extends AsyncOperation {

    /**
     * Set by a successful open; setSessionFactory notifies players and listeners only once this is
     * true.
     */
    private boolean open;
    protected final String sessionName;
    protected ErrorListener problemListener;
    protected IntCallback progressListener;
    protected StatusListener sessionListener;
	protected final String systemId;
	private String sessionId;
    private SessionCreator sessionFactory;
    private OctoConnector connectionAttempt;
    private ChainedSet streams;
    private final CircularList users;
    private String status;
	private final String logTag;

    /**
     * A null problem never reaches the listener; when shutdown is requested it is replaced by an
     * interrupted-error problem, so the shutdown still has a reason. A non-null problem first
     * shuts the system down when asked, then is reported.
     */
    protected final void reportProblem(Problem problem, boolean shutdown) {
        if (problem == null) {
            if (shutdown) {
                this.shutdownWithReason(ProblemFactory.interruptedError("No problem to shut down with."));
            }
        } else {
            if (shutdown) {
                this.shutdownWithReason(problem);
            }
            if (problemListener != null) {
                problemListener.onError(new ErrorDescriptor(problem));
            }
        }
    }

	public PrironoSystem(final SyncTsComponent comp, String sessionName) {
		super(comp);
		this.open = false;
		this.streams = new ChainedSet();
		this.status = null;
		// Only ASCII letters and digits are accepted; a null name, or one with any other
		// character, is replaced by an empty name. For example "room7" is kept and "room-7" is
		// not.
		boolean validName = false;
		users = new CircularList();
		if (sessionName != null) {
			validName = true;
			for (int i = 0; i < sessionName.length() && validName; i++) {
				char c = sessionName.charAt(i);
				validName = validName
						&& ((c >= 'A' && c <= 'Z')
								|| (c >= '0' && c <= '9')
								|| (c >= 'a' && c <= 'z'));
			}
		}
		if (!validName) {
		    sessionName = "";
		}
		this.sessionName = sessionName;
		// Random identifier in uppercase hex, used in the log tag and in each player's fullId.
		this.systemId = Long.toHexString((long) (0x10000000 + Hashing.RANDOM.nextDouble() * -0x10000001))
				.toUpperCase();
		this.logTag = "os-" + this.systemId;
	}

	public final void open(final ReadyListener callback) {
		if (callback == null) {
			log("Open socket called with null argument", 15, this.logTag);

			this.reportProblem(ProblemFactory
					.interruptedError("Wrong open method called on PrironoSystem"), true);
		} else {
		    this.open = true;
		    // A running connector is left alone; only a missing or finished one is replaced.
		    if ((this.connectionAttempt != null) && (this.connectionAttempt.isRunning())) {
		        log("Open socket called but we already had a connection, so we do nothing. ", 15, this.logTag);
		    } else {
		        log("Open socket called", 15, this.logTag);
		        this.connectionAttempt = new OctoConnector(this.environment, callback, this);
		        this.addChild(this.connectionAttempt);
		        final OctoConnector attempt = this.connectionAttempt;
		        // The completion task is attached and the progress listener copied before isIdle
		        // starts the launch.
		        this.connectionAttempt.addRunnable(new SocketCompletedTask(this, attempt));
		        this.connectionAttempt.progress = this.progressListener;
                this.connectionAttempt.isIdle();
		    }
		}
	}

	protected final void addUser(String userId, String key, String version,
	        String trackerId, boolean openRtmp, boolean proRulesOnly) {
        log("User adding player " + key + ", id: " + userId + ", version: " + version,
			15, this.logTag);
		UserEntry entry = new UserEntry(userId, key, version, trackerId,
                openRtmp, proRulesOnly);
		users.add(entry);
	}

	/**
	 * Copies the users into a new array sized to the current count.
	 */
	protected final UserEntry[] getUsers() {
	    int count = users.size();
	    UserEntry[] result = new UserEntry[count];
	    users.copyInto(result);
	    return result;
	}

    /**
     * Records the player for later session hand-out, makes it a child and attaches a ConnectTask,
     * which removes it from streams when run. Returns null until a session factory exists.
     */
    protected final ServerSessionHandle registerPlayer(StreamPlayer player) {
        streams.add(player);
        addChild(player);
        player.addRunnable(new ConnectTask(this, player));
        return openSession(player.streamKey);
	}

	protected final String getStatus() {
		return status;
	}

	/**
	 * Static: prefixes the message with its component and sends it to the shared Log under a fixed
	 * tag.
	 */
	protected static void log(String msg, int logLevel, String component) {
	    Log.log(component + ": " + msg, logLevel, "josa2");
	}

    public final void setSessionFactory(SessionCreator sessionFactory, String sessionId) {
        log("Setting session factory. ", 15, logTag);
        this.sessionFactory = sessionFactory;
        this.sessionId = sessionId;
        // Nothing is opened when the system was never opened or the factory is null, but the
        // factory and id are stored either way.
        if (open && (this.sessionFactory != null)) {
            log("Opening the PrironoSystem; Calling connect listener and initializing any StreamPlayers. ", 15, logTag);
            log(" - doing open.", 15, logTag);
            if (sessionListener != null) {
                sessionListener.onSession(sessionId);
            }
            // Works on the toArray result instead of the live set while each player receives its
            // session.
            Object[] entries = streams.toArray();
            for (int i = 0; i < entries.length; i++) {
                StreamPlayer item = (StreamPlayer) entries[i];
                item.onSession(openSession(item.streamKey));
            }
        }
    }

    /**
     * Returns null while no factory is set; otherwise delegates to createSession for the key.
     */
    protected final ServerSessionHandle openSession(String streamKey) {
		return (hasSession()) ? this.sessionFactory.createSession(streamKey) : null;
    }
    
    public final boolean hasSession() {
        return sessionFactory != null;
    }

    /**
     * The connection to the native client has ended: each stream player hears its problem, then
     * the system's listener. Only a denied connect shuts the system down; otherwise the next open
     * connects anew.
     */
    protected final void handleCompleted(Problem problem, boolean denied) {
        // Players hear the problem before the system's own report, which may shut the system down.
        Object[] players = streams.toArray();
        for (int i = 0; i < players.length; i++) {
            ((StreamPlayer) players[i]).onProblem(problem);
        }
        reportProblem(problem, denied);
    }

	static String getTag(PrironoSystem system) {
		return system.logTag;
	}

	static ChainedSet getStreamList(PrironoSystem system) {
		return system.streams;
	}
}
