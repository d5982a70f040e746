package app.stream;

import app.net.SyncTsComponent;
import app.socket.callback.SessionCallback;
import app.util.AttributeParser;
import app.util.DecodeException;
import app.xml.XmlElement;

/**
 * A playback url that the OSA sent for a play session (cmd="url"): the url itself, its duration
 * (-1 when unknown) and whether it was sent on the user's request or is to play after the buffer
 * of the one before (playafterbuffer="true"). The player tells it when playback starts and ends;
 * that is passed on to the component's thread.
 */
public final class StreamUrl implements SessionCallback {
    public final String playerUrl;
    public final long duration;
    public final boolean playAfterBuffer;
    /**
     * Runs on the component once playback of this url has ended.
     */
    Runnable stopCallback;
    /**
     * Where in the stream the url starts (ms), -1 when it starts where the stream does.
     */
    long position = -1L;
    private boolean finished = false;
    private final QosStatistic tracker;
    private final PlaySession session;
    private final SyncTsComponent component;

    StreamUrl(XmlElement xml, QosStatistic tracker, PlaySession session, SyncTsComponent component)
            throws DecodeException {
        this.playerUrl = xml.getRequiredAttribute("url");
        this.duration = AttributeParser.parseLongSafe(xml.getAttribute("duration", "-1"), -1L);
        this.playAfterBuffer = xml.getAttribute("playafterbuffer", "false").equals("true");
        this.tracker = tracker;
        this.session = session;
        this.component = component;
        // Only a url that the user asked for may report the stream's start.
        if (tracker != null)
            tracker.setStreamStartAllowed(!playAfterBuffer);
    }

    final void setPosition(long position) {
        this.position = position;
    }

    final boolean isFinished() {
        return finished;
    }

    final SessionCallback getConnection() {
        return this;
    }

    @Override
    public final void onStart() {
        component.scheduleFromAnyThread(new Runnable() {
            @Override
            public void run() {
                session.logMessage("Playback of " + playerUrl + " started.", 15);
                if (tracker != null && !tracker.isStreamStartReported())
                    tracker.reportStreamStart();
            }
        });
    }

    @Override
    public final void onStop() {
        component.scheduleFromAnyThread(new Runnable() {
            @Override
            public void run() {
                session.logMessage("Playback of " + playerUrl + " ended.", 15);
                finished = true;
                if (stopCallback != null)
                    stopCallback.run();
            }
        });
    }

    @Override
    public final String toString() {
        return playerUrl;
    }
}
