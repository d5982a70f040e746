/*
 * Base class that logs its stored FatalError under the "finalize" tag, or notes that none is
 * stored. A static flag that disableChecks clears turns this off for every instance.
 */
package app.net;

/**
 * Base class that can log a stored {@link FatalError}.
 */
public abstract class StatusHolder {
	private FatalError checkError;

	/**
	 * Static, so disabling affects every StatusHolder, and nothing shown sets it back to true.
	 */
	private static boolean enabled = true;


	@Override
	protected final void finalize() {
	}


	public final void checkStatus(final String name) {
		if (!enabled) {
			return;
		}
		if (checkError == null) {
			Log.log("checkstatus for " + name + " is null", 15, "finalize");
		}
		else {
			Log.log(checkError, "Value of checkstatus for " + name, 15, "finalize");
		}
	}


	public static void disableChecks() {
		enabled = false;
	}
}
