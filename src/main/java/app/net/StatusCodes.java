/*
 * Maps integer status codes to text. Fixed codes are switch cases: 10000 to 10007 for running
 * states and codes from 40001 for results. Any other code is looked up in a registry under a lock.
 * Without registered text, codes in the user ranges or present in the registry get a generic
 * running or shutdown label, and the rest are logged and reported as unknown. The range checks at
 * the end are also used by ConnectingSocket.
 */
package app.net;

import app.collect.ChainedHashMap;

public final class StatusCodes {
	/**
	 * Waiter used only as the monitor guarding registry reads in describe.
	 */
	private static final Waiter log;
	static {
		log = Waiter
				.forObject("StatusMisc");
	}
	/**
	 * Extra descriptions keyed by Integer code, read only inside the synchronized block of
	 * describe.
	 */
	private static final ChainedHashMap registry = new ChainedHashMap();
	public static String describe(final int code) {
		String result = null;
		// Codes without a case, such as 40005, 40026, 40101 or 40129, fall to the registry branch.
		switch (code) {
		case 10000: {
			result = "Running:Ok";
			break;
		}
		case 10001: {
			result = "Running:Not initialized";
			break;
		}
		case 10002: {
			result = "Running:Lingering";
			break;
		}
		case 10003: {
			result = "Running:Not started";
			break;
		}
		case 10004: {
			result = "Running:Started";
			break;
		}
		case 10005: {
			result = "Running:Starting";
			break;
		}
		case 10006: {
			result = "Running:Paused";
			break;
		}
		case 10007: {
			result = "Running:Stopping";
			break;
		}
		case 40001: {
			result = "Ok";
			break;
		}
		case 40002: {
			result = "Busy";
			break;
		}
		case 40003: {
			result = "Not found";
			break;
		}
		case 40004: {
			result = "Stop called";
			break;
		}
		case 40006: {
			result = "Version in other end too new";
			break;
		}
		case 40007: {
			result = "Version in other end too old";
			break;
		}
		case 40008: {
			result = "Could not download";
			break;
		}
		case 40009: {
			result = "Invalid link";
			break;
		}
		case 40010: {
			result = "Internal streaming exception";
			break;
		}
		case 40011: {
			result = "External streaming exception";
			break;
		}
		case 40012: {
			result = "Write error";
			break;
		}
		case 40013: {
			result = "Read error";
			break;
		}
		case 40014: {
			result = "File IO error";
			break;
		}
		case 40015: {
			result = "Connect problem";
			break;
		}
		case 40016: {
			result = "Invalid file";
			break;
		}
		case 40017: {
			result = "DNS lookup failed";
			break;
		}
		case 40018: {
			result = "Aborted";
			break;
		}
		case 40019: {
			result = "Internal server error";
			break;
		}
		case 40020: {
			result = "IP filter denial";
			break;
		}
		case 40021: {
			result = "No data";
			break;
		}
		case 40022: {
			result = "Insufficient downstream";
			break;
		}
		case 40023: {
			result = "Initialization failed";
			break;
		}
		case 40024: {
			result = "Connection was reset";
			break;
		}
		case 40025: {
			result = "Internal error";
			break;
		}
		case 40027: {
			result = "Communication impossible";
			break;
		}
		case 40028: {
			result = "No compatible version";
			break;
		}
		case 40029: {
			result = "Generic error";
			break;
		}
		case 40030: {
			result = "User answer yes";
			break;
		}
		case 40031: {
			result = "User answer no";
			break;
		}
		case 40032: {
			result = "User answer ok";
			break;
		}
		case 40033: {
			result = "User answer cancel";
			break;
		}
		case 40034: {
			result = "Invalid password";
			break;
		}
		case 40035: {
			result = "Already connected";
			break;
		}
		case 40036: {
			result = "Superseded by another object";
			break;
		}
		case 40037: {
			result = "Parse error";
			break;
		}
		case 40038: {
			result = "File is closed";
			break;
		}
		case 40039: {
			result = "File does not exist";
			break;
		}
		case 40040: {
			result = "Not enough data";
			break;
		}
		case 40041: {
			result = "Data integrity error";
			break;
		}
		case 40042: {
			result = "Wrapper shutdown ok";
			break;
		}
		case 40043: {
			result = "Must restart";
			break;
		}
		case 40044: {
			result = "Signature error";
			break;
		}
		case 40045: {
			result = "Something needed was already shutdown";
			break;
		}
		case 40046: {
			result = "Invalid parameter";
			break;
		}
		case 40099: {
			result = "Not Ok (see reason object)";
			break;
		}
		case 40100: {
			result = "Connect failed";
			break;
		}
		case 40102: {
			result = "Socket exception";
			break;
		}
		case 40103: {
			result = "Disconnected";
			break;
		}
		case 40104: {
			result = "Protocol error.";
			break;
		}
		case 40105: {
			result = "Timeout";
			break;
		}
		case 40106: {
			result = "Bind error";
			break;
		}
		case 40107: {
			result = "Socket fatal error";
			break;
		}
		case 40108: {
			result = "Proxy authorization failed";
			break;
		}
		case 40109: {
			result = "Authorization failed";
			break;
		}
		case 40110: {
			result = "Initialization of ssl context failed";
			break;
		}
		case 40120: {
			result = "Shutdown after linger";
			break;
		}
		case 40121: {
			result = "Proxy examination failed";
			break;
		}
		case 40122: {
			result = "Connected for too long";
			break;
		}
		case 40123: {
			result = "End of stream";
			break;
		}
		case 40124: {
			result = "Too far behind in stream";
			break;
		}
		case 40125: {
			result = "Not needed";
			break;
		}
		case 40126: {
			result = "No source signal";
			break;
		}
		case 40127: {
			result = "Ping failed";
			break;
		}
		case 40128: {
			result = "Should retry";
			break;
		}
		case 40130: {
			result = "Sync failed";
			break;
		}
		case 40131: {
			result = "Perhaps ok";
			break;
		}
		case 40132: {
			result = "Congestion in TCP connect state";
			break;
		}
		case 40133: {
			result = "Too much data";
			break;
		}
		case 40134: {
			result = "MCI3 failed";
			break;
		}
		default:
			// didFail records registry.contains for the code, so a code that is present with null
			// text still gets a generic label rather than unknown.
			boolean didFail;
			synchronized (log) {
				final Integer codeObj = new Integer(code);
				didFail = registry.contains(codeObj);
				result = (String) registry.transform(codeObj);
			}
			// Registered text takes priority over every generic label below.
			if (result != null) {
				break;
			}
			// user codes lie in the 30000 and 60000 ranges
			final boolean mightBe = (code >= 30000 && code < 40000) || (code >= 60000 && code < 70000);
			// Example: 50000 lies in neither user range; without a registry entry it is logged at
			// level 5 and described as unknown.
			if (!mightBe && !didFail) {
				Log.log("Unknown status code: " + code, 5, "StatusMisc");
				result = "unknown";
				break;
			}
			// isRunningCode covers 10000 to 39999, so 35000 gives "User/registered running code
			// 35000". 65000 gives "User/registered shutdown code 65000".
			if (StatusCodes.isRunningCode(code)) {
				result = "User/registered running code " + code;
			} else {
				result = "User/registered shutdown code " + code;
			}
		}
		// Every path assigns non-null text, so callers can concatenate the result directly.
		return result;
	}
	/**
	 * Client codes span 40000 to 69999, covering the result codes and the 60000 user range;
	 * ConnectingSocket.failWithCode turns any other code into 40029.
	 */
	public static boolean isClientCode(final int code) {
		return code >= 40000 && code < 70000;
	}
	/**
	 * Running codes span 10000 to 39999, so they include the 30000 user range as well as the 10000
	 * series states.
	 */
	public static boolean isRunningCode(final int code) {
		return code >= 10000 && code < 40000;
	}
}
