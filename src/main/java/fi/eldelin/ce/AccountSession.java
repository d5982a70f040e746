/*
 * Wraps a native account session and reads the user's name, id and image through native getters.
 * Sessions built from an AccountManager own their native object and free it on delete or
 * finalization. Sessions wrapped with ownership false, as AccountManager returns them, only drop
 * the pointer.
 */
package fi.eldelin.ce;

public class AccountSession {
	private long cPtr;
	protected boolean swigCMemOwn;

	public AccountSession(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(AccountSession obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (cPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SwigContentEngineJNI.delete_AccountSession(cPtr);
			}
			cPtr = 0;
		}
	}

	public boolean equals(Object o) {
		return (o instanceof AccountSession && ((AccountSession) o).cPtr == cPtr);
	}

	public int hashCode() {
		return (int) cPtr;
	}

	public AccountSession(AccountManager accountManager) {
		// A null accountManager reaches native code as pointer 0.
		this(SwigContentEngineJNI.new_AccountSession(AccountManager.getCPtr(accountManager), accountManager), true);
	}

	public String getUserName() {
		return SwigContentEngineJNI.AccountSession_getUserName(cPtr, this);
	}

	public String getUserId() {
		return SwigContentEngineJNI.AccountSession_getUserId(cPtr, this);
	}

	public String getUserImage() {
		return SwigContentEngineJNI.AccountSession_getUserImage(cPtr, this);
	}

}
