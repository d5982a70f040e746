/*
 * Sends a probetime request tagged with a tracking id and waits for the matching timeinfo reply,
 * which the caller passes to handleTimeInfo. onStart refuses to run until setPid has been called.
 * handleTimeInfo marks the reply handled, parses it into a TimeInfo and finishes the operation. It
 * then hands the result to the log callback if one is set.
 */
package app.stream;

import app.net.AsyncOperation;
import app.problem.ProblemFactory;
import app.socket.callback.LogCallback;
import app.util.AttributeParser;
import app.util.DecodeException;
import app.xml.AbstractXmlNode;
import app.xml.XmlElement;

public final class ProbeTimeCommand extends AsyncOperation {
    private PlaySession session;
    private String pid;
    private String trackingId;
    public boolean loggingEnabled;
    private LogCallback listener;

    @Override
    protected final void onStart() {
        if (this.pid == null) {
            this.shutdownWithReason(ProblemFactory.interruptedLocalError("Pid of probetime must be set before calling start."));
        } else {
            XmlElement msg = new XmlElement("e");
            msg.setAttribute("cmd", "probetime");
            msg.setAttribute("tid", this.trackingId);
            // When logging is disabled, both logging flags are sent as false; otherwise the
            // attributes are left out.
            if (!this.loggingEnabled) {
                msg.setAttribute("logsua", "false");
                msg.setAttribute("logpm", "false");
            }

            this.session.sendXml(msg);
        }
    }

    /**
     * Returns true when the packet was consumed: a timeinfo whose tid matches this command, even
     * one that fails to parse. Any other packet, or any packet after shutdown, returns false.
     */
    public final boolean handleTimeInfo(XmlElement packet) {
        boolean result = false;
        if (!this.isShutdown()) {
            if (packet.getAttribute("cmd", "").equals("timeinfo")) {
                if (packet.getAttribute("tid", "").equals(this.trackingId)) {
                    packet.setAttribute("hasBeenHandled", "true");
                    TimeInfo info = null;

                    try {
                        info = parseTimeInfo(packet);
                    } catch (DecodeException e) {
                        this.shutdownWithReason(ProblemFactory.protocolError("Could not parse timeinfo message: " + e.getMessage()));
                        this.shutdownWithCode(40099);
                        return true;
                    }

                    this.session.logMessage("timeinfo: Got " + info, 15);
                    this.shutdownWithCode(40001);
                    if (listener != null) {
                        listener.onLog(info);
                    }
                    result = true;
                }
            }
        }
        return result;
    }

    protected static TimeInfo parseTimeInfo(XmlElement p_packet) throws DecodeException {
        long v_wallclock = AttributeParser.getLongAttribute(p_packet, "wallclock");
        AbstractXmlNode v_VOD = p_packet.findChild("VOD");
        // A VOD child switches parsing to that child with the flag false; without it the whole
        // packet is used with the flag true. The wallclock is always read from the outer packet.
        return v_VOD == null ? new TimeInfo(v_wallclock, true, p_packet) : new TimeInfo(v_wallclock, false, v_VOD);
    }

    protected final void setPid(String p_pid) {
        this.pid = p_pid;
    }

    protected ProbeTimeCommand() {
        super(null);
    }
}
