package app.stream;

import app.collect.ChainedHashMap;
import app.collect.ChainedSet;
import app.net.AsyncOperation;
import app.net.IntCallback;
import app.net.Log;
import app.net.SyncTsComponent;
import app.net.xml.PacketListener;
import app.net.xml.ServerSessionHandle;
import app.problem.Problem;
import app.problem.ProblemFactory;
import app.socket.callback.SessionCallback;
import app.xml.XmlElement;

/**
 * A session of type "pull" with the OSA for one stream link. It opens the link (PullOpenCommand:
 * open, isopen), offers the media players (selplayertype) and learns the stream's kind
 * (ListenInfoHandler: listen, listeninfo); then its current play session asks for urls (play, url),
 * which go to the player. The packets of the session go to the registered listeners; an exclusive
 * one takes them all.
 */
public final class PullSession extends AsyncOperation implements PacketListener {
    public final String sessionName;
    /**
     * Set from the player's buffer flag.
     */
    public boolean playPending;
    /**
     * Play sessions ask for time info (sendtime) when this is set.
     */
    public boolean startPending;
    /**
     * Play sessions pass on umeta packets when this is set.
     */
    public boolean started;
    /**
     * Runs when the current play session has ended.
     */
    public Runnable onPlayDone;
    public ListenInfoHandler playController;
    PullOpenCommand connection;
    /**
     * Told the progress of the session: 500 once open, 1000 once a url plays.
     */
    IntCallback statusListener;
    private final ServerSessionHandle session;
    private final PlayerInterface player;
    private final UserEntry[] mediaPlayers;
    private final ChainedSet listeners = new ChainedSet(7);
    private PacketListener exclusive = null;
    private PlaySession currentPlayer = null;
    private String authInfo = null;
    private String authHash = null;
    private final String logTag;

    public PullSession(SyncTsComponent component, ServerSessionHandle session, PlayerInterface player, String link,
            String variant, UserEntry[] mediaPlayers, String statId, ChainedHashMap extraLinkOptions,
            ChainedHashMap linkOptions, String logTag) {
        super(component);
        this.session = session;
        this.player = player;
        this.mediaPlayers = mediaPlayers;
        this.sessionName = link;
        this.logTag = logTag;
        this.connection = new PullOpenCommand(this, link, variant, statId);
        this.connection.copyOptions(extraLinkOptions);
        this.connection.addLinkOption(linkOptions);
    }

    final void log(String message) {
        Log.log(sessionName + ": " + message, 15, logTag);
    }

    @Override
    protected final void onStart() {
        // The session ends with the OSA's session, and closes it when it ends itself.
        session.setListener(this);
        addAndWatch(session);
        addChild(connection);
        connection.addRunnable(new Runnable() {
            @Override
            public void run() {
                opened();
            }
        });
        connection.process();
    }

    private void opened() {
        if (isShutdown())
            return;
        if (!connection.isOpen()) {
            shutdownWithReason(Problem.fromResponse(connection, true));
            return;
        }
        log("Open; offering " + mediaPlayers.length + " media players and listening.");
        statusListener.accept(500);
        playController = new ListenInfoHandler(this, player, player, player);
        player.attachPlayController(playController);
        addChild(playController);
        playController.process();
        XmlElement select = new XmlElement("e").setAttribute("cmd", "selplayertype");
        for (int i = 0; i < mediaPlayers.length; i++) {
            select.addChild(new XmlElement("player").setAttribute("id", mediaPlayers[i].userId)
                    .setAttribute("name", mediaPlayers[i].key).setAttribute("version", mediaPlayers[i].version)
                    .setAttribute("type", mediaPlayers[i].trackerId));
        }
        send(select);
        sendAuthorization();
        if (currentPlayer != null)
            currentPlayer.attachPullSession(this);
    }

    public final boolean isOpen() {
        return connection.isOpen();
    }

    final boolean isReady() {
        return !isShutdown() && isOpen();
    }

    /**
     * The listener gets the session's packets until the returned task runs.
     */
    final Runnable addListener(final PacketListener listener, boolean exclusive) {
        if (exclusive)
            this.exclusive = listener;
        else
            listeners.add(listener);
        return new Runnable() {
            @Override
            public void run() {
                listeners.remove(listener);
                if (PullSession.this.exclusive == listener)
                    PullSession.this.exclusive = null;
            }
        };
    }

    /**
     * As addListener; when the current play session ends, onPlayDone runs.
     */
    final Runnable registerPlaySession(final PlaySession playSession, boolean exclusive) {
        final Runnable removal = addListener(playSession, exclusive);
        return new Runnable() {
            @Override
            public void run() {
                removal.run();
                if (playSession == currentPlayer && onPlayDone != null)
                    onPlayDone.run();
            }
        };
    }

    /**
     * The play session to start once the session is open (at once when it is).
     */
    final void setCurrentPlayer(PlaySession playSession) {
        currentPlayer = playSession;
        if (isReady())
            playSession.attachPullSession(this);
    }

    final boolean isCurrentPlayer(PlaySession playSession) {
        return playSession == currentPlayer;
    }

    final void setAuthorization(String authInfo, String authHash) {
        this.authInfo = authInfo;
        this.authHash = authHash;
        if (isReady())
            sendAuthorization();
    }

    private void sendAuthorization() {
        if (authHash != null)
            send(new XmlElement("e").setAttribute("cmd", "setauth").setAttribute("authinfo", authInfo)
                    .setAttribute("authhash", authHash));
    }

    @Override
    public final void onPacket(XmlElement packet) {
        if (isShutdown())
            return;
        if (exclusive != null) {
            exclusive.onPacket(packet);
            return;
        }
        Object[] current = listeners.toArray();
        for (int i = 0; i < current.length; i++)
            ((PacketListener) current[i]).onPacket(packet);
        if (!packet.hasAttribute("hasBeenHandled") && !handleDefault(packet))
            log("Got unhandled packet " + packet.getAttribute("cmd", ""));
    }

    /**
     * The packets that no listener takes: the OSA's player selection and its requests to the
     * player. False when the packet is none of these.
     */
    final boolean handleDefault(XmlElement packet) {
        String cmd = packet.getAttribute("cmd", "");
        if (cmd.equals("selplayertype")) {
            String id = packet.getAttribute("player", "");
            for (int i = 0; i < mediaPlayers.length; i++) {
                if (mediaPlayers[i].userId.equals(id)) {
                    log("OSA selected media player " + id);
                    playController.setPlayerType(new PlayerType(id, mediaPlayers[i].key, mediaPlayers[i].version),
                            packet.getAttribute("nativeseek", "false").equals("true"),
                            packet.getAttribute("osaseek", "false").equals("true"),
                            packet.getAttribute("cuepoints", "false").equals("true"));
                    return true;
                }
            }
            reportError("OSA selected no media player of ours: " + packet.toXmlString());
            return true;
        }
        if (cmd.equals("request"))
            return player.handleRequest(packet.getAttribute("subcmd", ""), packet);
        return false;
    }

    /**
     * Sends on the session once it is open; before that the packet is dropped.
     */
    final void send(XmlElement packet) {
        if (isReady())
            session.onPacket(packet);
        else
            log("Can not send " + packet.getAttribute("cmd", "") + ", the session is not open.");
    }

    final void sendDirect(XmlElement packet) {
        if (!isShutdown())
            session.onPacket(packet);
    }

    /**
     * Hands a released url of the current play session to the player, with the on-demand duration
     * as known by now.
     */
    final void playUrl(String playerUrl, long duration, SessionCallback callback, StreamUrl url) {
        log("Playing " + playerUrl + " (url duration " + duration + ", from " + url.position + ")");
        if (playController.isOnDemandStream())
            player.onLong(playController.getPlaybackDuration());
        player.onNamedLong(playerUrl, url.position, callback);
        statusListener.accept(1000);
    }

    final void reportError(String message) {
        shutdownWithReason(ProblemFactory.protocolError(message));
    }

    @Override
    public final String toString() {
        return "pull session " + sessionName;
    }
}
