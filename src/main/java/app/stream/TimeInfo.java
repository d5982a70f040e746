package app.stream;

import app.xml.AbstractXmlNode;

/**
 * A timeinfo of the OSA: its wallclock (-1 when absent) and the live or on-demand (VOD) part.
 */
public final class TimeInfo {
    public final long wallclock;
    public final boolean live;
    public final AbstractXmlNode info;

    TimeInfo(long wallclock, boolean live, AbstractXmlNode info) {
        this.wallclock = wallclock;
        this.live = live;
        this.info = info;
    }

    @Override
    public final String toString() {
        return (live ? "live" : "ond") + " timeinfo, wallclock " + wallclock + ": " + info.toXmlString();
    }
}
