/*
 * Android platform that measures time with System.nanoTime against a start point fixed at
 * construction and formats a single thread's stack, while dumpAll gives null.
 */
package app.runtime;

public final class e extends DefaultPlatform {
    private long lastElapsed;
    private long startNanos;

    public e() {
        long nanoTimeStart = System.nanoTime();
        // Only a nanoTime at or above this threshold is kept as the start; otherwise elapsed time
        // is the raw nanoTime.
        if (nanoTimeStart >= 1152921504606846976L) {
            startNanos = nanoTimeStart;
        } else {
            startNanos = 0L;
        }
    }

    public final long wallClockMillis() {
        // Kept so that timeSourceName can report the last reading; e.g. 2,500,000 ns elapsed
        // returns 2 ms.
        lastElapsed = System.nanoTime() - startNanos;
        return lastElapsed / 1000000L;
    }

    public final String dumpAll() {
        return null;
    }

    /**
     * Header with name, id, state and priority, then one tab-indented "at" line per frame.
     */
    public final String threadStack(Thread thread) {
        StackTraceElement[] stackTrace =
                thread.getStackTrace();
        StringBuffer stringbuffer;
        (stringbuffer = new StringBuffer()).append("Stacktrace for thread: ").append(thread.getName())
                .append('(').append(thread.getId())
                .append(") in state ").append(thread.getState())
                .append(" with (Java) priority ").append(thread.getPriority())
                .append('\n');
        stringbuffer.append(formatStackTrace(stackTrace));
        return stringbuffer + "";
    }

    private static String formatStackTrace(StackTraceElement[] elements) {
        StringBuffer stringbuffer = new StringBuffer(elements.length * 64);
        for (int i = 0; i < elements.length; i++) {
            stringbuffer.append("\tat ").append(elements[i]).append('\n');
        }

        return stringbuffer + "";
    }

    /**
     * last is the value from the latest wallClockMillis call, and now is the elapsed nanoseconds
     * at this moment.
     */
    public final String timeSourceName() {
        return "System.nanoTime(last=" + lastElapsed + ",now=" + (System.nanoTime() - startNanos) + ")";
    }
}
