package app.net;

public final class CommonResults {
	/**
	 * Shared Ok status (40001).
	 */
	public static final Keyed connectionRefused = Results.lookupResult(40001 /* OK*/);
	/**
	 * Shared internal error status (40025).
	 **/
	public static final Keyed internalError = Results.lookupResult(40025);
	/**
	 * Returns the shared status object for a code, or null if there is none.
	 **/
	public static Keyed fromCode(final int code) {
		// Only 40001 and 40004 have shared objects. Every other code returns null, even codes
		// StatusCodes describes.
		Keyed returnresult = null;
		switch (code) {
		case 40001: // OK
			returnresult = connectionRefused;
			break;
		case 40004: // stop
			returnresult = StopReason.SHUTDOWN_STOP;
			break;
		}
		return returnresult;
	}
	/**
	 * Timeout status (40105), carrying an HTTP 504 status where it has none.
	 */
	public static final Keyed timedOut;
	static {
		Keyed const1;
		// This local holds the 40105 timeout lookup and hides the Ok field of the same name.
		final Keyed connectionRefused = Results.lookupResult(40105 /*TIMEOUT*/);
		// A StopReason with an HTTP status is kept. One without is wrapped with a 504 around its
		// value.
		if (connectionRefused instanceof StopReason) {
			final StopReason thesr = (StopReason) connectionRefused;
			const1 = thesr;
			final Object pow = thesr.getValue();
			if (HttpStatusError.statusOf(pow) == 0) {
				const1 = thesr.wrap(new HttpStatusError(504, null, pow));
			}
		} else {
			// A result with an HTTP status is kept as Keyed or wrapped as 40099. One without
			// becomes a 504.
			const1 = HttpStatusError.statusOf(connectionRefused) != 0 ? connectionRefused instanceof Keyed ?
					connectionRefused : new SelectorEvent(40099, connectionRefused)
					: new HttpStatusError(504/*timeout*/, null, connectionRefused);
		}
		timedOut = const1;
	}
}
