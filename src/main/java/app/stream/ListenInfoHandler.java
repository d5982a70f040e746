/*
 * Waits for two inputs before telling the player callback what kind of stream it has: a listeninfo
 * packet from the server, and the player type passed to setPlayerType. onStart registers this as a
 * packet listener and sends a listen command. onPacket parses live latency bounds or the on-demand
 * duration, the wallclock offset, multistream bitrates, user config and thumbnails. Each input
 * calls resolveAndStart, which waits until both are present. For on-demand osa-seek streams
 * without a duration, it also waits for setDurationFromUrl. Once resolved, it reports multistream
 * and config data, fires one player callback, runs queued runWhenResolved actions and finishes the
 * operation.
 */
package app.stream;

import app.net.AsyncOperation;
import app.collect.Cursor;
import app.collect.HashArraySet;
import app.collect.LongHashMap;
import app.net.xml.PacketListener;
import app.problem.ProblemFactory;
import app.socket.callback.EventCallback;
import app.socket.callback.MultiStreamCallback;
import app.socket.callback.StringCallback;
import app.util.AttributeParser;
import app.util.DurationFormat;
import app.util.TextUtil;
import app.xml.AbstractXmlNode;
import app.xml.XmlElement;

public final class ListenInfoHandler extends AsyncOperation implements PacketListener {
    private boolean durationFromUrl;
    private boolean nativeSeek;
    private boolean hasCuePoints;
    private boolean osaSeek;
    private PlayerType playerType;
    /**
     * Server wallclock minus local time in milliseconds; it stays -1 until a listeninfo packet
     * carries a wallclock value other than -1.
     */
    private long wallclockOffset = -1L;
    private String thumbnailUrl = null;
    private int thumbnailInterval = -1;
    /**
     * Set once a listeninfo packet of a known type has been parsed; it is one of the conditions
     * resolveAndStart waits for.
     */
    private boolean listenInfoReceived2 = false;
    private boolean playerIdSet = false;
    private boolean resolved = false;
    /**
     * Actions queued by runWhenResolved before resolution; resolveAndStart runs them once and
     * clears the set.
     */
    private final HashArraySet pendingActions = new HashArraySet(5);
    private final PullSession session;
    private final EventCallback player;
    private final StringCallback infoSink;
    private final MultiStreamCallback resolver;
    private boolean isLive;
    private boolean isOnDemand;
    private AbstractXmlNode userConfig;
    private long maxLatency;
    private long minLatency;
    private long duration;
    /**
     * Maps basestream name to bitrate. It stays null when listeninfo has no multistream child,
     * which toString then reports as basestream.
     */
    private LongHashMap multiStream;

    @Override
    public final void onPacket(XmlElement p_packet) {
        // Packets with any other cmd are left untouched and not marked handled.
        if (p_packet.getAttribute("cmd", "").equals("listeninfo")) {
            // Local time is read on arrival so it can be paired with the server wallclock below.
            long v_sysTime = System.currentTimeMillis();
            p_packet.setAttribute("hasBeenHandled", "true");
            String v_type = p_packet.getAttribute("type", null);
            if ("live".equals(v_type)) {
                isLive = true;
            } else if ("ond".equals(v_type)) {
                isOnDemand = true;
            } else {
                // An unknown type stops parsing without shutting down, so the handler keeps
                // waiting for another listeninfo.
                this.session.log("listeninfo: Got unknown type in listeninfo: " + v_type);
                return;
            }
            userConfig = p_packet.findChild("userconfig");
            // Live streams carry latency bounds and on-demand streams carry a duration; a missing
            // or unparsable value becomes -1.
            if (isLive) {
                minLatency = AttributeParser.parseLongSafe(p_packet.getAttribute("minlatency", "-1"), -1L);
                maxLatency = AttributeParser.parseLongSafe(p_packet.getAttribute("maxlatency", "-1"), -1L);
            } else {
                duration = AttributeParser.parseLongSafe(p_packet.getAttribute("duration", "-1"), -1L);
            }
            long v_wallclock = AttributeParser.getLongAttribute(p_packet, "wallclock");
            if (v_wallclock != -1) {
                // Example: a wallclock of 1000500 with a local time of 1000000 gives an offset of
                // 500.
                wallclockOffset = v_wallclock - v_sysTime;
            }
            AbstractXmlNode v_multi_node = p_packet.findChild("multistream");
            if (v_multi_node != null) {
                multiStream = new LongHashMap();
                Cursor v_iterator = v_multi_node.getChildrenNamed("basestream").cursor();
                while (v_iterator.hasNext()) {
                    AbstractXmlNode v_element = (AbstractXmlNode) v_iterator.next();
                    String v_name = v_element.getAttribute("name", null);
                    int v_bitrate =
                            AttributeParser.parseIntSafe(v_element.getAttribute("bitrate", "-1"));
                    // A basestream missing its name or bitrate shuts the operation down with a
                    // protocol error and stops parsing, so resolution never happens.
                    if (v_name == null || v_bitrate == -1) {
                        this.shutdownWithReason(ProblemFactory.protocolError("Basestream node of listeninfo error: " + p_packet.toXmlString()));
                        return;
                    }
                    multiStream.put(v_name, v_bitrate);
                }
            }

            {
                AbstractXmlNode node = p_packet.findChild("thumbnails");
                if (node != null) {
                    thumbnailUrl = node.getAttribute("url", null);
                    if (thumbnailUrl == null) {
                        this.shutdownWithReason(ProblemFactory.protocolError("listeninfo message thumbnails child node had no 'url' attribute. " + node.toString()));
                    }
                    thumbnailInterval = AttributeParser.getIntAttribute(node, "interval", -1);
                    if (thumbnailInterval == -1) {
                        this.shutdownWithReason(ProblemFactory.protocolError("listeninfo message thumbnails child node had no 'interval' attribute. " + node.toString()));
                    }
                }
            }

            listenInfoReceived2 = true;
            resolveAndStart();
        }
    }

    @Override
    public final String toString() {
        if (!this.isPrefixRead()) {
            return "no data";
        }
        String v_base = "";
        if (isLive) {
            v_base = v_base + "live, minLatency: " + minLatency + ", maxLatency: " + maxLatency + ", ";
        } else if (isOnDemand) {
            v_base = v_base + "ond, duration: " + duration + ", ";
        }

        if (multiStream == null) {
            v_base += "basestream, ";
        } else {
            v_base = v_base + "multistream (" + TextUtil.arrayToString(multiStream.keys()) + "), ";
        }
        if (userConfig != null) {
            v_base += userConfig.toXmlString() + ", ";
        }
        return v_base;
    }

    public ListenInfoHandler(PullSession p_session, EventCallback p_player, StringCallback p_infoSink, MultiStreamCallback p_resolver) {
        super(p_session.environment);
        session = p_session;
        player = p_player;
        infoSink = p_infoSink;
        resolver = p_resolver;
        isLive = false;
        isOnDemand = false;
        userConfig = null;
        maxLatency = -1L;
        minLatency = -1L;
        duration = -1L;
        multiStream = null;
    }

    private void resolveAndStart() {
        // A shut-down operation never resolves or reports again, and that includes the shutdown
        // that follows a successful resolution.
        if (!this.isShutdown()) {
            // All three conditions are needed. onPacket, setPlayerType and setDurationFromUrl may
            // arrive in any order, and whichever call completes the set triggers resolution.
            if (listenInfoReceived2 && playerIdSet && !this.needsDurationFromUrl()) {
                session.log("listeninfo: Resolving now.");
                if (multiStream != null) {
                    // Splits the map into parallel arrays with matching indexes; for example,
                    // {hi:2000, lo:500} gives names [hi, lo] and bitrates [2000, 500], in the
                    // map's key order.
                    String[] v_keys = new String[multiStream.size()];
                    int[] v_bitrates = new int[multiStream.size()];
                    Object[] v_keysLong = multiStream.keys();
                    for (int i = 0; i < v_keysLong.length; i++) {
                        v_keys[i] = (String) v_keysLong[i];
                        v_bitrates[i] = (int) multiStream.get(v_keys[i]);
                    }
                    resolver.onMultiStreamInfo(v_keys, v_bitrates);
                }
                if (this.userConfig != null) {
                    infoSink.onString(this.userConfig.toString());
                }
                // Exactly one player callback fires. Live with DVR prefers native seek, then osa
                // seek with the DVR window, and otherwise reports plain live. Live without both
                // latency bounds is also plain live.
                if (isLive) {
                    if (hasDvr()) {
                        if (nativeSeek) {
                            session.log("listeninfo: Initializing live stream with native DVR (" +
                                    DurationFormat.formatShort(getDvrWindow()) + "). Player-id: " + playerIdSet);
                            player.onBoolStringAlt(true, this.playerType.id);
                        } else if (osaSeek) {
                            session.log("listeninfo: Initializing live stream with osa DVR: " + DurationFormat.formatShort(this.getDvrWindow()) + " (minLat: " +
                                    DurationFormat.formatShort(this.minLatency) + ", maxLat: " + DurationFormat.formatShort(this.maxLatency) +
                                            "). (cue points?: " + this.hasCuePoints + "). Player-id: " + this.playerIdSet);
                            player.onBoolLong(true, this.getDvrWindow(), this.playerType.id);
                        } else {
                            session.log("listeninfo: Listeninfo says that there is DVR, but selplayertype says that neither " +
                                    "native-seek nor osa-seek is possible. (minLat: " + DurationFormat.formatShort(this.minLatency) + ", maxLat: " +
                                    DurationFormat.formatShort(this.maxLatency) + "). We tell the api-user that it is a non-DVR live stream.");
                            player.onBoolString(true, this.playerType.id);
                        }
                    } else {
                        session.log("listeninfo: Initializing live stream (without DVR). Player-id: " + playerIdSet);
                        player.onBoolString(true, playerType.id);
                    }
                } else {
                    // Not live here means on-demand, because onPacket rejects every other type.
                    // Native seek wins over osa seek, and osa seek passes the duration only when
                    // one is known.
                    if (nativeSeek) {
                        session.log("listeninfo: Initializing on-demand native seek stream. Player-id: " + playerIdSet);
                        player.onBoolStringAlt(false, playerType.id);
                    } else if (osaSeek) {
                        if (duration != -1L) {
                            session.log("listeninfo: Initializing on-demand osa seek stream. Duration: " +
                                    DurationFormat.formatShort(duration) + "(is from url:" + this.durationFromUrl + ") . Player-id: " + playerIdSet);
                            player.onBoolLong(false, duration, playerType.id);
                        } else {
                            session.log("listeninfo: Neither listeninfo nor the first url had a duration for this on-demand stream," +
                                    " but selplayertype says that osaseek is possible. ");
                            player.onBoolString(false, playerType.id);
                        }
                    } else {
                        session.log("listeninfo: Selplayertype says that neither native-seek nor osa-seek nor cue-points is possible" +
                                " for this ondemand stream. (minLat: " + DurationFormat.formatShort(this.minLatency) + ", maxLat: " +
                                DurationFormat.formatShort(this.maxLatency) + "). We tell the api-user that it is a non-DVR live stream.");
                        player.onBoolString(false, playerType.id);
                    }
                }

                // Marked resolved before the queued actions run, so any runWhenResolved call they
                // make runs at once instead of being queued.
                resolved = true;
                if (!pendingActions.isEmpty()) {
                    Runnable[] v_actions = new Runnable[pendingActions.size()];
                    // The queue is copied and cleared before the actions run, so each queued
                    // action runs only once.
                    System.arraycopy(pendingActions.toArray(), 0, v_actions, 0, v_actions.length);
                    pendingActions.clear();
                    for (int i = 0; i < v_actions.length; i++) {
                        v_actions[i].run();
                    }
                }
                shutdownWithCode(40001);
            } else {
                session.log("listeninfo: Can not report result (yet?). Got listeninfo ok: " +
                        listenInfoReceived2 + ", got player-id: " + playerIdSet);
            }
        }
    }

    /**
     * On-demand returns the parsed or url-supplied duration, which may be -1. Live returns the DVR
     * window when both latencies are known. Anything else returns -1.
     */
    public final long getPlaybackDuration() {
        if (isOnDemand) {
            return duration;
        } else if (isLive && hasDvr()) {
            return getDvrWindow();
        } else {
            return -1L;
        }
    }

    /**
     * Supplies the player-type input that resolveAndStart waits for; the seek flags chosen here
     * decide which callback fires and whether a url duration is needed.
     */
    public final void setPlayerType(PlayerType p_playerType, boolean p_nativeSeek,
                                          boolean p_osaSeek, boolean p_cuePoints) {
        playerIdSet = true;
        playerType = p_playerType;
        nativeSeek = p_nativeSeek;
        osaSeek = p_osaSeek;
        hasCuePoints = p_cuePoints;
        resolveAndStart();
    }

    /**
     * Runs the action now if already resolved; otherwise it is queued and run from
     * resolveAndStart.
     */
    public final void runWhenResolved(Runnable p_runnable) {
        if (resolved) {
            p_runnable.run();
        } else {
            pendingActions.add(p_runnable);
        }
    }

    @Override
    protected final void onStart() {
        // The listener is registered before the listen command goes out, so a reply that arrives
        // right away still reaches onPacket.
        addRunnable(session.addListener(this, false));
        XmlElement v_msg = new XmlElement("e");
        v_msg.setAttribute("cmd", "listen");
        session.send(v_msg);
    }

    private long getDvrWindow() {
        // Example: minLatency 2000 and maxLatency 32000 give a window of 30000. The value is only
        // used when hasDvr is true.
        return maxLatency - minLatency;
    }

    public final boolean isResolved() {
        return resolved;
    }

    public final void setDurationFromUrl(long p_duration) {
        // Ignored unless the handler is waiting for exactly this value, so a duration from
        // listeninfo is never overwritten and only the first url duration is taken.
        if (needsDurationFromUrl()) {
            session.log("listeninfo: Setting resolved duration from url: " + p_duration);
            duration = p_duration;
            durationFromUrl = true;
            resolveAndStart();
        }
    }

    private boolean hasDvr() {
        // DVR is assumed whenever both latency bounds were parsed, whatever their values.
        if ((maxLatency != -1L) && (minLatency != -1L)) {
            return true;
        }
        return false;
    }

    public final PlayerType getPlayerInfo() {
        return playerType;
    }

    public final boolean isOnDemandStream() {
        return isOnDemand;
    }

    public final boolean needsDurationFromUrl() {
        // True only for an unresolved on-demand stream whose listeninfo arrived without a
        // duration, that allows osa seek but not native seek, and that has had no duration set
        // from a url. Before setPlayerType both seek flags are false, so it is false.
        return !resolved && listenInfoReceived2 && isOnDemand && !nativeSeek && osaSeek && duration == -1L && !this.durationFromUrl;
    }
}
