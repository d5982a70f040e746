/*
 * Address property whose accepts rejects every channel.
 */
package app.net;

public final class ProxyDenyFilter extends AddressProperty {

    @Override
    public final boolean accepts(AbstractChannel channel) {
        return false;
    }

    ProxyDenyFilter(String name) {
        super(name, 146);
    }
}
