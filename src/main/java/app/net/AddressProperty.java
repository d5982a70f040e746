/*
 * Defines a fixed set of named address properties, each holding a name and an integer code whose
 * bits the constructor checks. Every instance is added to one static list, and construction
 * requires that the cached array is still null. The static block builds the twelve constants,
 * several through subclasses such as LocationProperty, which matches Described values instead of
 * String.
 */
package app.net;

import app.collect.CircularList;

/**
 * Named address properties; every instance registers itself on creation.
 */
public class AddressProperty {
	public static final AddressProperty SERVER_ID, LOCATION, PRIORITY,
			PNET, FILTER, AUTHORIZATION, PARAMS_SERVER, PARAMS_CLIENT,
			SYMMETRIC, ALLOW_EMPTY_POST, DEBUG, IN_SOCKET_CORE;

	public final String name;
	public final int code;

	/**
	 * Every constructed property, added by the constructor.
	 */
	private static final CircularList all = new CircularList();
	private static AddressProperty[] snapshot;


	@Override
	public final String toString() {
		return "address property '" + name + '\'';
	}


	public boolean accepts(final AbstractChannel s) {
		return true;
	}


	public boolean matches(final Object value) {
		return value instanceof String;
	}


	public static String asText(final Object prop) {
		return prop.toString();
	}


	AddressProperty(final String name, final int code) {
		this.name = name;
		this.code = code;

		// Bits 3 to 6 (mask 0x78) must hold exactly one of 8, 16, 32 or 64; for example 67 & 0x78
		// = 64 and 10 & 0x78 = 8.
		final int kind = code & 0x78;
		if (kind != 64 && kind != 8 && kind != 16 && kind != 32)
			Check.require(false,
					"examplecorp.socket3.properties.AddressProperty.java(AddressProperty.java:299)");
		// At least one of bits 1 and 2 must be set: 67 & 6 = 2 and 20 & 6 = 4.
		if ((code & 6) == 0)
			Check.require(false,
					"examplecorp.socket3.properties.AddressProperty.java(AddressProperty.java:303)");
		// Registration is refused once the snapshot array exists.
		if (snapshot != null)
			Check.require(false,
					"examplecorp.socket3.properties.AddressProperty.java(AddressProperty.java:305)");
		all.add(this);
		snapshot = null;
	}

	static {
		SERVER_ID = new AddressProperty("*SERVERID*", 67);
		LOCATION = new LocationProperty("*LOCATION*");
		PRIORITY = new IntegerFilter("priority");
		PNET = new AddressProperty("pnet", 10);
		FILTER = new AddressProperty("filter", 10);
		AUTHORIZATION = new ProxyDenyFilter("authorization");
		PARAMS_SERVER = new TimedFilter("paramsServer", 20);
		PARAMS_CLIENT = new TimedFilter("paramsClient", 18);
		SYMMETRIC = new PrefixStatus("symmetric");
		ALLOW_EMPTY_POST = new DenyAllFilter("allowEmptyPost");
		DEBUG = new BooleanOption("DEBUG");
		IN_SOCKET_CORE = new NonPrefixStatus("inSocketCore");
	}
}
