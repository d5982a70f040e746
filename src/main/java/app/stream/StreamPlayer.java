/*
 * Base for one stream player inside a PrironoSystem. onStart registers it and takes a session at
 * once if one exists; otherwise the system delivers one later through onSession. startSession
 * allows one restart per 10 seconds and defers with a retry task, while newSession opens a fresh
 * server session only after the pull session has ended with a problem not marked connect. Pull
 * sessions become children with a shared status listener, and progress and problems go to the
 * optional listeners.
 */
package app.stream;

import app.net.AsyncOperation;
import app.net.xml.ServerSessionHandle;
import app.problem.Problem;
import app.socket.callback.IntCallback;
import app.socket.callback.ErrorListener;

public abstract class StreamPlayer extends AsyncOperation {
    /**
     * Shared by all players; each constructor pre-increments it, so the first player gets stream
     * id "1".
     */
    private static int instanceCounter = 0;

    private PullSession socket;
    private boolean initialized = false;
    private final StateMachine owner;
    private final Runnable retryTask = new SessionRetryTask(this);
    /**
     * Starts at 0, so the first startSession always proceeds at once.
     */
    private long lastSessionTime = 0;
    private final app.net.IntCallback sessionListener = new PlayerStateListener(this);

    protected final PrironoSystem system;
	protected final String fullId;
	protected final String streamId;
    protected final String streamKey;
	protected IntCallback progressListener;
	protected ErrorListener problemListener;

    /**
     * True only when the player is not shut down, drainChildren succeeds, the current pull session
     * exists and has shut down, and the system has a session factory. When drainChildren returns
     * false, it calls process and reports false.
     */
    private boolean canStart() {
        if (!isShutdown()) {
            if (!drainChildren()) {
                process();
            } else if ((getSocket() != null) && (getSocket().isShutdown())
                    && (system.hasSession())) {
                return true;
            }
        }
        return false;
    }

    private void updateProgress(int pct) {
        if (progressListener != null) {
            progressListener.onInt(pct);
        }
    }
    
    protected final void log(String msg, int logLevel, String component) {
        system.log(msg, logLevel, component);
	}

    public final void onProblem(Problem problem) {
        if (problemListener != null) {
            problemListener.onError(new ErrorDescriptor(problem));
        }
    }

    protected final void startSession() {
        if (canStart()) {
            this.owner.setState((byte) 1);
            final long now = System.currentTimeMillis();
            final long diff = now - this.lastSessionTime;
            // Example: with the last start at 20000 ms and now at 24000 ms, diff is 4000, so the
            // retry task is scheduled 6000 ms later and canStart is checked again then.
            if (diff >= 10000) {
                log(
                    "Making new session now since it is more than 10 secs since we last internally initialized.",
                    15, "stmsup");
                // Only this path updates the timestamp; a direct newSession call does not.
                this.lastSessionTime = now;
                this.newSession();
            } else {
                log(
                    "Making new session in a " + (10000 - diff)
                        + " millis, since it is only " + diff
                        + " millis since we last internally initialized.",
                    15, "stmsup");
                this.environment
                    .schedule(10000 - diff, this.retryTask);
            }
        }
    }

    
    protected final void newSession() {
        if (canStart()) {
            PrironoSystem.log("Making new session.", 15, "stmsup");
            this.owner.setState((byte) 1);
            Problem left = Problem.fromHttp(getSocket());
            // Proceeds only when the ended pull session left a problem without a connect item; a
            // null problem makes no new session.
            if ((left != null) && (!left.hasItem("connect"))) {
                this.socket = getSocket();
                onSession(system.openSession(streamKey));
            }
        }
    }

	@Override
	protected final void onStart() {
	    owner.setState((byte) 1);
	    final ServerSessionHandle session = system.registerPlayer(this);
	    if (session != null) {
	        onSession(session);
	    }
    }

    /**
     * Reports completion once: the flag is cleared, so a second call sends nothing until
     * setStarted marks it again.
     */
    protected final void endStream() {
        if (initialized) {
            initialized = false;
            updateProgress(1000);
        }
    }

    static StateMachine getStateMachine(StreamPlayer player) {
        return player.owner;
    }

    static boolean canStartOf(StreamPlayer player) {
		return player.canStart();
	}

    protected final void startPullSession(PullSession s) {
        log("Setting new sockec connection. And making new PullSession. ",
            15, "stmsup");
        // The status listener is set before the session becomes a child, and
        // ChildSessionClosedTask is then attached to it.
        s.statusListener = sessionListener;
        log("Getting new pull session ... ", 15, "stmsup");
        addChild(s);
        s.addRunnable(new ChildSessionClosedTask(this, s));
    }

    static void updateProgressOf(StreamPlayer player, int pct) {
        player.updateProgress(pct);
    }

    static void setStarted(StreamPlayer player, boolean val) {
        player.initialized = val;
    }

    protected abstract PullSession getSocket();

    protected StreamPlayer(String streamKey, PrironoSystem system,
            StateMachine owner) {
        super(system.environment);
        this.system = system;
        this.streamId = Integer.toString(++instanceCounter);
        this.streamKey = streamKey;
        this.owner = owner;
        // For example, system id 1A2B, stream id 5 and session name room7 give "1A2B-5,room7".
        this.fullId = system.systemId + "-" + this.streamId + ","
                + system.sessionName;
        this.addRunnable(new StateChangeTask(this));
    }
    
    protected abstract void onSession(ServerSessionHandle session);
}
