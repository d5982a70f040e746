package app.net;

public final class CommonResults {
	/**
	 * Shared Ok status (40001).
	 */
	public static final Keyed ok = Results.lookupResult(40001 /* OK*/);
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
			returnresult = ok;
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
		// This local holds the 40105 timeout lookup.
		final Keyed timeout = Results.lookupResult(40105 /*TIMEOUT*/);
		// A StopReason with an HTTP status is kept. One without is wrapped with a 504 around its
		// value.
		if (timeout instanceof StopReason) {
			final StopReason thesr = (StopReason) timeout;
			const1 = thesr;
			final Object pow = thesr.getValue();
			if (HttpStatusError.statusOf(pow) == 0) {
				const1 = thesr.wrap(new HttpStatusError(504, null, pow));
			}
		} else {
			// A result with an HTTP status is kept as Keyed or wrapped as 40099. One without
			// becomes a 504.
			const1 = HttpStatusError.statusOf(timeout) != 0 ? timeout instanceof Keyed ?
					timeout : new SelectorEvent(40099, timeout)
					: new HttpStatusError(504/*timeout*/, null, timeout);
		}
		timedOut = const1;
	}
}
