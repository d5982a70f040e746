/*
 * Standard JVM platform with the same nanoTime clock as e, plus java.lang.management beans. Its
 * static initializer fetches the memory bean once, checks that it works, and loads the
 * garbage-collector beans only if it does. JdkMemoryMetrics reads these shared static fields, and
 * getMetricSource offers metrics only when the memory bean is usable. dumpAll lists each thread
 * that getThreadInfo reports, with its lock and full stack.
 */
package app.runtime;

import app.net.Log;
import app.net.StringTable;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.List;

public class f extends DefaultPlatform {
    private long lastElapsed;
    private long startNanos;
    /**
     * Null when the bean is missing or does not support memory usage; JdkMemoryMetrics is only
     * offered when it is set.
     */
    static final MemoryMXBean memoryBean;
    /**
     * Never null after class init: an empty array when there is no memory bean or no collector
     * list.
     */
    static GarbageCollectorMXBean[] gcBeans;

    static {
        MemoryMXBean maybeMemoryBean = ManagementFactory.getMemoryMXBean();
        if (maybeMemoryBean == null)
            Log.log("Could not load memorymxbean", 5, "JDK15");
        else {
            // Probes one call; an UnsupportedOperationException disables the bean, so later metric
            // reads never reach it.
            try {
                maybeMemoryBean.getNonHeapMemoryUsage();
            } catch (UnsupportedOperationException e) {
                Log.log("memorymxbean threw UnsupportedOperationException. It is disabled.", 5, "JDK15");
                maybeMemoryBean = null;
            }
        }
        memoryBean = maybeMemoryBean;
        List<GarbageCollectorMXBean> gcBeansList = null;
        // Collector beans are not fetched at all without a memory bean, which leaves zero
        // collector metrics.
        if (memoryBean != null)
            gcBeansList = ManagementFactory.getGarbageCollectorMXBeans();

        if (gcBeansList == null)
            gcBeans = new GarbageCollectorMXBean[0];
        else {
            gcBeans = new GarbageCollectorMXBean[gcBeansList.size()];
            gcBeansList.toArray(gcBeans);
        }
    }

    public f() {
        long nanoTimeStart = System.nanoTime();
        // Only a nanoTime at or above this threshold is kept as the start; otherwise elapsed time
        // is the raw nanoTime.
        if (nanoTimeStart >= 1152921504606846976L) {
            startNanos = nanoTimeStart;
        } else {
            startNanos =  0L;
        }
    }

    public final long wallClockMillis() {
        // Kept for timeSourceName; the division truncates, so 1,999,999 ns gives 1 ms.
        lastElapsed = System.nanoTime() - startNanos;
        return lastElapsed / 1000000L;
    }

    public final StringTable getMetricSource() {
        // Returns a new metrics view on each call; null makes describeRuntime print this object
        // instead.
        return memoryBean == null ? null : new JdkMemoryMetrics();
    }

    public final String dumpAll() {
        ThreadMXBean threadmxbean;
        ThreadInfo[] threadInfos =
                (threadmxbean = ManagementFactory.getThreadMXBean()).getThreadInfo(threadmxbean.getAllThreadIds(), 2147483647);
        StringBuffer stringbuffer = new StringBuffer();
        for (int i = 0; i < threadInfos.length; i++) {
            // getThreadInfo gives null for threads that ended between the two calls, so they are
            // skipped.
            if (threadInfos[i] != null) {
                ThreadInfo info =
                        threadInfos[i];
                StringBuffer stringbuffer1;
                (stringbuffer1 = new StringBuffer()).append("Thread: ").append(info.getThreadName())
                        .append('(').append(info.getThreadId())
                        .append(")\n");
                stringbuffer1.append(" Waiting for: ").append(info.getLockName())
                        .append(" owned by ").append(info.getLockOwnerName())
                        .append('(').append(info.getLockOwnerId())
                        .append(")\n");
                stringbuffer1.append(" State: ").append(info.getThreadState())
                        .append('\n');
                // Each thread's block ends with a blank line after its frames.
                stringbuffer1.append(" Stacktrace:\n").append(formatStackTrace(info.getStackTrace()))
                        .append('\n');
                stringbuffer.append(stringbuffer1.toString());
            }
        }

        return stringbuffer + "";
    }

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
