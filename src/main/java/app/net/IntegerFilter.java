/*
 * Address property whose matches accepts only Integer values, so null, Long or Short values fail.
 */
package app.net;

public final class IntegerFilter extends AddressProperty {

    @Override
    public final boolean matches(Object value) {
        return value instanceof Integer;
    }

    IntegerFilter(String name) {
        super(name, 10);
    }
}
