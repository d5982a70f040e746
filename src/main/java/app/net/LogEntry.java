/*
 * Record of one log event whose fields are fixed, apart from the mutable failure and detail. The
 * constructor stamps the time and ready state from a Clock, turns null strings into empty ones and
 * a null payload into "(null)", and keeps a Throwable payload as the failure. toString prints the
 * fields on one line, followed by a detail or a stack trace.
 */
package app.net;

public final class LogEntry implements TaggedCounter {
    private final long timestamp;
    private final boolean flagged;
    public final long sequence;
    public final String tag;
    public final String name;
    public final Object payload;
    public final String source;
    public final String message;
    public final int level;
    public final String extra;
    public Throwable failure;
    public String detail;

    private LogEntry(Clock clock, long sequence, String tag, String name, Object payload, String source, String message, int level) {
        this.failure = null;
        this.detail = null;
        this.timestamp = clock.getNow();
        this.flagged = clock.isReady();
        this.sequence = sequence;
        this.tag = orEmpty(tag);
        this.name = orEmpty(name);
        // The Throwable check below uses the original argument, so a null payload leaves failure
        // null.
        this.payload = payload == null ? "(null)" : payload;
        this.source = orEmpty(source);
        this.message = orEmpty(message);
        this.level = level;
        this.extra = null;
        if (payload instanceof Throwable) {
            this.failure = (Throwable) payload;
        }

    }

    @Override
    public final short getTag() {
        return 3;
    }

    @Override
    public final String toString() {
        // The second line is detail when set, otherwise the payload's stack trace, otherwise the
        // failure's, otherwise empty. For example, sequence 7 with message m gives "Entry=7,<level
        // name>,tag,name,source,m,payload" followed by a newline.
        return "Entry=" + this.sequence + "," + LogFormatter2.levelName(this.level) + "," + this.tag + "," + this.name + "," + this.source + "," + this.message + "," + this.payload + "\n" + (this.detail != null ? this.detail : (this.payload instanceof Throwable ? MonotonicClock.stackTraceOf((Throwable) this.payload) : (this.failure != null ? MonotonicClock.stackTraceOf(this.failure) : "")));
    }

    @Override
    public final int getCount() {
        // The count reported is the entry's level.
        return this.level;
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    public LogEntry(Clock clock, long sequence, String tag, String name, Object payload, String source, String message, int level, byte unused) {
        this(clock, sequence, tag, name, payload, source, message, level);
    }
}
