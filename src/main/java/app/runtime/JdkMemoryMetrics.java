/*
 * Exposes JVM memory and garbage-collector figures as numbered metrics, read through f's shared
 * memoryBean and gcBeans. Indexes 0–2 are heap used, max and committed, 3–5 the same for non-heap
 * memory, and from 6 on pairs of count and time for each collector, followed by a total pair when
 * there are two or more collectors. metricCount, metricName, metricFlags and metricValue all use
 * this numbering, and Formatter.describeRuntime walks it from 0 up to metricCount.
 */
package app.runtime;

import app.net.StringTable;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.MemoryUsage;

public final class JdkMemoryMetrics implements StringTable {
    public final String providerName() {
        return "jdk";
    }

    /**
     * Flags are fixed per index; from 6 on, even offsets (counts) and odd offsets (times) get
     * different flags.
     */
    public final long metricFlags(int mKind) {
        switch (mKind) {
            case 0:
            case 3: // '\003'
                return 0x100000060L;

            case 1: // '\001'
            case 2: // '\002'
            case 4:
            case 5:
                return 96L;
        }
        switch ((mKind - 6) % 2) {
            case 0: // '\0'
                return 16L;

            case 1: // '\001'
                return 48L;
        }
        return 0L;
    }

    public final String metricName(int mKind) {
        switch (mKind) {
            case 0: // '\0'
                return "heap.used";

            case 1: // '\001'
                return "heap.max";

            case 2: // '\002'
                return "heap.committed";

            case 3: // '\003'
                return "perm.used";

            case 4:
                return "perm.max";

            case 5:
                return "perm.committed";
        }
        String type;
        // From index 6, even offsets are counts and odd offsets are times.
        switch ((mKind - 6) % 2) {
            case 0:
                type = "count";
                break;

            case 1:
                type = "time";
                break;

            default:
                type = "" + mKind;
                break;
        }
        // With two collectors, indexes 6–9 name the two of them and 10 and 11 become
        // gc-total.count and gc-total.time.
        int idx = (mKind - 6) / 2;
        return idx < f.gcBeans.length ?
                ("gc." + f.gcBeans[idx].getName() + "." + type)
                :
                ("gc-total." + type);
    }

    public final long metricValue(int mKind) {
        MemoryUsage mem;
        switch (mKind) {
            case 0: // '\0'
            case 1: // '\001'
            case 2: // '\002'
                // Heap indexes share one usage snapshot, which is read again on each call.
                mem = f.memoryBean.getHeapMemoryUsage();
                break;

            case 3: // '\003'
            case 4:
            case 5:
                mem = f.memoryBean.getNonHeapMemoryUsage();
                break;

            default: {
                // indexes past the last collector give the sum over all collectors
                long total = 0L;
                switch ((mKind - 6) % 2) {
                    case 0: // '\0'
                        int idx = (mKind - 6) / 2;
                        if (idx < f.gcBeans.length)
                            return f.gcBeans[idx].getCollectionCount();

                        for (GarbageCollectorMXBean b : f.gcBeans) {
                            long count = b.getCollectionCount();
                            // getCollectionCount and getCollectionTime return -1 when undefined,
                            // so negative values are left out of the totals.
                            if (count >= 0L)
                                total += count;
                        }

                        return total;

                    case 1: // '\001'
                        idx = (mKind - 6) / 2;
                        if (idx < f.gcBeans.length)
                            return f.gcBeans[idx].getCollectionTime();

                        for (GarbageCollectorMXBean b : f.gcBeans) {
                            long time = b.getCollectionTime();
                            if (time >= 0L)
                                total += time;
                        }

                        return total;

                    default:
                        return 0x8000000000000000L;
                }
            }
        }
        // Long.MIN_VALUE stays when no usage object was obtained, and describeRuntime skips such a
        // value.
        long v = 0x8000000000000000L;
        if (mem != null) {
            switch (mKind) {
                case 0:
                case 3:
                    v = mem.getUsed();
                    break;

                case 1:
                case 4:
                    v = mem.getMax();
                    break;

                case 2:
                case 5:
                    v = mem.getCommitted();
                    break;

                default:
                    throw new RuntimeException("" + mKind);
            }
        }
        return v;
    }

    /**
     * Six memory metrics plus two per collector, plus a total pair only when there is more than
     * one collector: one collector gives 8, three give 6 + 2*4 = 14.
     */
    public final int metricCount() {
        int sz = 6;
        switch (f.gcBeans.length) {
            case 0:
                break;

            case 1: {
                sz += 2;
                break;
            }

            default:
                sz += (f.gcBeans.length + 1) * 2;
                break;
        }
        return sz;
    }
}
