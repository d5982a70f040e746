package app.net;

public final class ProxyDenyFilter extends AddressProperty {

    @Override
    public final boolean matches(AbstractChannel channel) {
        // Never matches any channel.
        return false;
    }

    ProxyDenyFilter(String name) {
        super(name, 146);
    }
}
