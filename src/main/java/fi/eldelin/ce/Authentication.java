/*
 * Keeps an authentication description in a native object: an id, a protocol and four URLs for
 * login, success, failure and ticket, all set at construction. The getters read each value back by
 * calling native code. Wrappers made by the six-string constructor own the native object and free
 * it on delete or finalization.
 */
package fi.eldelin.ce;

public class Authentication {
	private long cPtr;
	protected boolean swigCMemOwn;

	public Authentication(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(Authentication obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * After the first call cPtr is 0, so repeated calls do nothing; native memory is freed only
	 * when this wrapper owns it.
	 */
	public synchronized void delete() {
		if (cPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SwigContentEngineJNI.delete_Authentication(cPtr);
			}
			cPtr = 0;
		}
	}

	public boolean equals(Object o) {
		return (o instanceof Authentication && ((Authentication) o).cPtr == cPtr);
	}

	public int hashCode() {
		return (int) cPtr;
	}

	public Authentication(String id, String protocol, String loginUrl, String successUrl, String failureUrl, String ticketUrl) {
		// The six strings are passed to native code in this order, and the matching getters read
		// them back from the native object.
		this(SwigContentEngineJNI.new_Authentication(id, protocol, loginUrl, successUrl, failureUrl, ticketUrl), true);
	}

	public String getId() {
		return SwigContentEngineJNI.Authentication_getId(cPtr, this);
	}

	public String getProtocol() {
		return SwigContentEngineJNI.Authentication_getProtocol(cPtr, this);
	}

	public String getLoginUrl() {
		return SwigContentEngineJNI.Authentication_getLoginUrl(cPtr, this);
	}

	public String getSuccessUrl() {
		return SwigContentEngineJNI.Authentication_getSuccessUrl(cPtr, this);
	}

	public String getFailureUrl() {
		return SwigContentEngineJNI.Authentication_getFailureUrl(cPtr, this);
	}

	public String getTicketUrl() {
		return SwigContentEngineJNI.Authentication_getTicketUrl(cPtr, this);
	}

}
