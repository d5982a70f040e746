package fi.eldelin.fuugo.accesscontrol.api;

/**
 * Authorizable holds an object that requires authorization together with
 * its authorization id.
 */
public class Authorizable {

	private final Object object;
	private final String authId;

	public Authorizable(Object object, String authId) {
		this.object = object;
		this.authId = authId;
	}

	@Override
	public String toString() {
		// Throws NullPointerException when object is null; a null authId prints as "null".
		return "Authorizable@object=" + object.toString() + ", authId=" + authId;
	}
}
