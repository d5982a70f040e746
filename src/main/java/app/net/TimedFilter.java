/*
 * Address property built with a caller-given second argument, whose accepts rejects every channel.
 */
package app.net;

public final class TimedFilter extends AddressProperty {

    @Override
    public final boolean accepts(AbstractChannel channel) {
        return false;
    }

    TimedFilter(String name, int type) {
        super(name, type);
    }
}
