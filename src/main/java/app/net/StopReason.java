/*
 * Keyed stop reason with a fixed priority of 40004. It wraps a value, possibly through
 * ChainedStatus layers, and resolve walks those layers down to the innermost value. chain, ofWith,
 * withContext and fromObject each build a new ChainedStatus, and chain and ofWith tag it with a
 * description of the callback.
 */
package app.net;

public class StopReason implements Keyed {
    public static final StopReason STOP;
    public static final StopReason SHUTDOWN_STOP;
    final Object value;

    StopReason(final Object o, final byte b) {
        this(o);
    }

    final Object getValue() {
        return this.resolve();
    }

    // follows the chain of wrapped statuses to the innermost value
    final Object resolve() {
        Object o;
        // For example, a ChainedStatus whose value is another ChainedStatus holding a string
        // resolves to that string. A plain value is returned as is.
        for (o = this.value; o instanceof ChainedStatus; o = ((ChainedStatus)o).value) {}
        return o;
    }

    @Override
    public final Object getKey() {
        return this;
    }

    @Override
    public final int getPriority() {
        return 40004;
    }

    public final StopReason chain(final String s, final ConnectionCallback callback) {
        return new ChainedStatus(s, describeType(callback), this);
    }

    public static StopReason ofWith(final ConnectionCallback callback, final Object o) {
        return new ChainedStatus(null, describeType(callback), o);
    }

    private StopReason(final Object value) {
        this.value = value;
    }

    StopReason wrap(final Object o) {
        return new StopReason(o);
    }

    public StopReason(final String s) {
        this((Object) s);
    }

    private static Object describeType(final ConnectionCallback callback) {
        // A null callback is described by the text "(null)". Otherwise the callback's class object
        // is used.
        return (callback == null) ? "(null)" : callback.getClass();
    }

    @Override
    public String toString() {
        return this.value.toString();
    }

    public final StopReason withContext(final ConnectionCallback callback) {
        return ofWith(callback, this);
    }

    public static final StopReason fromObject(final Object o) {
        return new ChainedStatus(null, o, o);
    }

    static {
        STOP = new StopReason("Stop called");
        SHUTDOWN_STOP = new StopReason("SHUTDOWN_STOP_CALLED");
    }
}
