/*
 * Address property whose values must be Described objects; its code 71 passes the base checks (71
 * & 0x78 = 64, 71 & 6 = 6).
 */
package app.net;

import app.util.Described;

public final class LocationProperty extends AddressProperty {
	@Override
	public final boolean matches(final Object value) {
		return value instanceof Described;
	}


	LocationProperty(final String name) {
		super(name, 71);
	}
}
