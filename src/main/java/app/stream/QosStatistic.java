/*
 * Collects quality-of-service timestamps for one play session and sends them as qosurl, qosimage
 * and qosupdate2 messages. Each send method checks its own preconditions and logs instead of
 * sending when one is missing. start marks the session ready and retries all three, so data
 * recorded earlier is flushed then. qosurl and qosimage go out at most once, while qosupdate2 is
 * rate limited and retried through a scheduled QosUpdateTask. buildQosPlayMessage separately
 * builds timing data from the pull session.
 */
package app.stream;

import app.net.Log;
import app.net.SyncTsComponent;
import app.xml.XmlElement;

public final class QosStatistic {
    protected boolean buffering;
    protected boolean dropped;
    /**
     * Guards setReportingFlags so the buffering and dropped choice is made only once.
     */
    private boolean reportSet;
    private long urlTime = -1L;
    private long streamStartTime = -1L;
    private boolean qosUrlSent = false;
    private boolean qosImageSent = false;
    /**
     * Null means unset; qosurl then carries no sendingqosimage attribute.
     */
    private Boolean reportStreamStart = null;
    private long droppedFrameCount = 0L;
    private int updateCount = 0;
    /**
     * Cached time of the last qosupdate2; 0 means none was sent yet, which skips both rate
     * limiting and the no-data check.
     */
    private long lastUpdateTime = 0L;
    private boolean sessionReady;
    private boolean streamStartReported = false;
    /**
     * Set by setStreamStartAllowed; the first reportStreamStart call is dropped when this is
     * false.
     */
    private boolean streamStartAllowed;
    /**
     * A single task instance, so scheduling a retry and cancelling it always refer to the same
     * task.
     */
    private final Runnable updateTask = new QosUpdateTask(this);
    private final PlaySession session;
    private final String pid;
    private final long userRequestTime;
    private final SyncTsComponent scheduler;
    private int gotUrlCount;
    private String playerName = null;
    private String playerDetail = null;

    public final void setReportingFlags(boolean p_buffering, boolean p_dropped) {
        if (reportSet) {
            Log.log("Not setting which QoS update data to report, as we have already " +
                    "done that. Arguments where Buffering: " + p_buffering + ", " +
                    "dropped: " + p_dropped + ". +Already set where Buffering: " +
                    buffering + ", dropped: " + dropped + ".", 15, pid);
        } else {
            reportSet = true;
            dropped = p_dropped;
            buffering = p_buffering;
            Log.log("Setting which QoS update data to report. " +
                    "Buffering: " + buffering + ", dropped: " + dropped, 15, pid);
            // A forced update follows the choice at once and bypasses rate limiting, but only if
            // the session is ready.
            this.sendQosUpdate(0L, true);
        }
    }

    QosStatistic(PlaySession p_session, SyncTsComponent p_scheduler, String p_id) {
        session = p_session;
        pid = p_id;
        userRequestTime = System.currentTimeMillis();
        scheduler = p_scheduler;
        gotUrlCount = 0;
    }

    private void sendQosUrl() {
        if (!sessionReady) {
            Log.log("Could not send qosurl message as play sesion is not ready yet", 15, pid);
        } else if (urlTime == -1L) {
            Log.log("Could not send qosurl message as we have no time stamp to send. ", 15, pid);
        } else if (qosUrlSent) {
            Log.log("Could not send qosurl message as we have already sent it once ", 15, pid);
        } else {
            XmlElement v_msg = new XmlElement("e");
            v_msg.setAttribute("cmd", "qosurl");
            v_msg.setAttribute("tsnow", urlTime + "");
            if (reportStreamStart != null) {
                v_msg.setAttribute("sendingqosimage", reportStreamStart.toString());
            }
            if (playerName != null) {
                v_msg.setAttribute("player", playerName);
                // The player fields are included only if setPlayer ran before this message was
                // sent.
                v_msg.setAttribute("playerdetail", playerDetail);
            }
            // Marked sent before sending, so no later call repeats the message.
            qosUrlSent = true;
            this.session.sendXml(v_msg);
        }
    }

    /**
     * Called when a new url is received. May be called multiple times.
     *
     * Reports the url time only once.
     */
    protected final void onUrlReceived() {
        ++gotUrlCount;

        // Only the first call records and reports the url time.
        if (gotUrlCount == 1) {
            urlTime = System.currentTimeMillis();
            sendQosUrl();
        }
    }

    /**
     * Creates and returns a 'qosplay' node, or null if the supplied PullSession is not open.
     */
    protected final XmlElement buildQosPlayMessage(PullSession p_session) {
        XmlElement v_qosPlay = null;
        if (p_session != null && p_session.isOpen()) {
            v_qosPlay = new XmlElement("qosplay");
            v_qosPlay.setAttribute("timescale", "system");
            v_qosPlay.setAttribute("tsnow", System.currentTimeMillis() + "");
            // These come from PullOpenCommand and are -1 if it never sent its open message or
            // never received isopen.
            v_qosPlay.setAttribute("tsopen", p_session.connection.getStartTime() + "");
            v_qosPlay.setAttribute("tsisopen", p_session.connection.getOpenedTime() + "");
            v_qosPlay.setAttribute("tsuserrequest", userRequestTime + "");
        } else {
            Log.log("Could not append qosplay node to play message as we have no open" +
                    " pull session session yet. ", 10, pid);
        }
        return v_qosPlay;
    }

    /**
     * Sends a qosimage message to OSA.
     */
    private void sendQosImage() {
        if (!sessionReady) {
            Log.log("Could not send qosimage message as play sesion is not ready yet", 15, pid);
        } else if (qosImageSent) {
            Log.log("Could not send qosimage message as we have already sent it once ", 15, pid);
        } else if (streamStartTime == -1L) {
            Log.log("Could not send qosimage message as we have no data to send (yet). ", 15, pid);
        } else {
            XmlElement v_msg = new XmlElement("e");
            v_msg.setAttribute("cmd", "qosimage");
            v_msg.setAttribute("tsnow", streamStartTime + "");
            qosImageSent = true;
            session.sendXml(v_msg);
        }
    }

    /**
     * Only the first call counts. If stream start is not allowed at that moment, the report is
     * lost rather than deferred. If the session is not ready, the time is kept and start sends
     * qosimage later.
     */
    public final void reportStreamStart() {
        if (streamStartReported) {
            Log.log("API user called eventStreamStart() more than once for the same QosStatistic object (i.e. same pid); Ignoring. ", 15, pid);
        } else {
            streamStartReported = true;
            if (!streamStartAllowed) {
                Log.log("Someone tried to report stream start for the first time for a pid, " +
                        "but we are not able to consume it right now. I.e. the latest gotUrl() " +
                        "call that this QosStatistic object was provided in, was not caused " +
                        "directly by a play request (e.g. an auto-bitrate change) and after " +
                        "that someone tried to set stream start.", 10, pid);
            } else if (streamStartTime != -1L) {
                Log.log("Someone tried to report stream start more than once! ", 10, pid);
            } else {
                streamStartTime = System.currentTimeMillis();
                this.sendQosImage();
            }
        }
    }

    /**
     * Entry point for QosUpdateTask: a non-forced update with zero buffering time.
     */
    static void runUpdate(QosStatistic p_qos) {
        p_qos.sendQosUpdate(0L, false);
    }

    /**
     * Sends a 'qosupdate2' command to OSA.
     */
    private void sendQosUpdate(long p_elapsedTimeMillis, boolean p_forceSend) {
        if (!sessionReady) {
            Log.log("Could not send qosupdate2 message as the play session is not ready yet. ", 10, pid);
        } else if (!reportSet) {
            Log.log("Could not send qosupdate2 message as we must wait for the API user to" +
                    " specify which updates will be reported", 15, pid);
        } else if (!buffering && !dropped) {
            Log.log("Could not send qosupdate2 message as OSA user has specified that no update " +
                    "values are reported. ", 15, pid);
        } else {
            // Buffering data counts only when some time elapsed, and dropped data only when frames
            // were counted.
            boolean v_reportBufferingData = buffering && p_elapsedTimeMillis > 0;
            boolean v_reportDroppedData = dropped && this.droppedFrameCount > 0;
            // With nothing to report a message still goes out, but only if it would be the first
            // one.
            if (!v_reportBufferingData && !v_reportDroppedData && this.lastUpdateTime != 0) {
                Log.log("Could not send qosupdate2 message as we have no data to send. ", 15, pid);
            } else {
                long v_currentTime = this.session.environment.getCachedTime();
                if (this.lastUpdateTime <= 0 || p_forceSend) {
                    // Don't use rate limiting if this is the first qosUpdate2, or if a forced update is requested.
                } else {
                    long v_minUpdateIntervalMillis;
                    // We set rate limit to 10s for the first 5 updates, then 60s.
                    if (this.updateCount < 5) {
                        v_minUpdateIntervalMillis = 10000;
                    } else {
                        v_minUpdateIntervalMillis = 60000;
                    }

                    long v_nextUpdateTime;
                    // Example: last update at 100000 with 2 updates so far, and now 104000. The
                    // next send is allowed at 110000, so a retry is scheduled in 6000 ms and
                    // nothing is sent now.
                    v_nextUpdateTime = this.lastUpdateTime + v_minUpdateIntervalMillis;
                    // Schedule after whatever remains of the current update interval.
                    if (v_nextUpdateTime > v_currentTime) {
                        long v_timeLeft = v_nextUpdateTime - v_currentTime;
                        Log.log("Will not send qosupdate2 message now as we did it not so long" +
                                (" ago. Trying agian in " + v_timeLeft + " millis"), 15, pid);
                        scheduler.schedule(v_timeLeft, updateTask);
                        return;
                    }
                }
                // Any pending retry is cancelled because this send takes its place.
                scheduler.cancel(updateTask);
                XmlElement msg = new XmlElement("e");
                msg.setAttribute("cmd", "qosupdate2");
                if (buffering) {
                    // bufcount is 1 when a buffering time is reported and 0 otherwise.
                    msg.setAttribute("bufcount", p_elapsedTimeMillis == 0 ? "0" : "1");
                    msg.setAttribute("bufmillis", p_elapsedTimeMillis + "");
                    msg.setAttribute("bufeventmillis", p_elapsedTimeMillis + "");
                }
                if (dropped) {
                    msg.setAttribute("droppedframes", droppedFrameCount + "");
                    // Dropped frames are reported as a delta: the counter restarts after each
                    // send.
                    droppedFrameCount = 0;
                }
                msg.setAttribute("tsnow", System.currentTimeMillis() + "");
                Log.log("Sending qosupdate2 message: " + msg.toPrettyString(), 15, pid);
                // lastUpdateTime uses the environment's cached time, the same clock the rate limit
                // compares against, while tsnow above uses the system clock.
                lastUpdateTime = v_currentTime;
                // Forced sends count too, so the switch from 10 s to 60 s spacing happens after
                // any five sent updates.
                ++updateCount;
                session.sendXml(msg);
            }
        }
    }

    /**
     * If argument is true, stream start can be reported via the API.
     */
    protected final void setStreamStartAllowed(boolean p_allowed) {
        streamStartAllowed = p_allowed;
    }

    public final boolean isStreamStartReported() {
        return streamStartReported;
    }

    protected final void setReportingStreamStart(Boolean p_reportStreamStart) {
        // Only takes effect before onUrlReceived records the url time.
        if (urlTime == -1L) reportStreamStart = p_reportStreamStart;
        else {
            Log.log("setReportingStreamStart(" + p_reportStreamStart + ") " +
                    "called after setGotUrl(), so it has no effect.", 10, pid);
        }
    }

    /**
     * The media player that plays the stream, reported with qosurl.
     */
    protected final void setPlayer(String name, String detail) {
        playerName = name;
        playerDetail = detail;
    }

    /**
     * Marks the play session as ready and sends any pending messages.
     */
    protected final void start() {
        // Must be set first, because each of the three sends below returns early while the session
        // is not ready.
        sessionReady = true;
        sendQosUpdate(0L, true);
        sendQosUrl();
        sendQosImage();
    }
}
