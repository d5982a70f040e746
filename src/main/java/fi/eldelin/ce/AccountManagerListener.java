/*
 * Lets Java code receive account callbacks from native code. The no-argument constructor creates
 * an owned native listener and connects it back to this Java object. Each callback method chooses
 * between the dispatching native call and the explicit base implementation by checking whether the
 * runtime class is exactly AccountManagerListener. swigReleaseOwnership and swigTakeOwnership move
 * ownership between Java and native code, and delete frees the native object only while Java owns
 * it.
 */
package fi.eldelin.ce;

public class AccountManagerListener {
	private long cPtr;
	protected boolean swigCMemOwn;

	public AccountManagerListener(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(AccountManagerListener obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	/**
	 * When the garbage collector finalizes an owning wrapper, delete() frees the native listener.
	 */
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized and guarded by cPtr != 0, so repeated or concurrent calls free the native
	 * object at most once.
	 */
	public synchronized void delete() {
		if (cPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SwigContentEngineJNI.delete_AccountManagerListener(cPtr);
			}
			cPtr = 0;
		}
	}

	/**
	 * Clears ownership before calling delete(), so only the Java pointer is dropped and the native
	 * object is left in place.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	/**
	 * After this the native side is told it owns the object, and delete() here no longer frees it.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		SwigContentEngineJNI.AccountManagerListener_change_ownership(this, cPtr, false);
	}

	/**
	 * Marks Java as owner again, so delete() or finalization will free the native listener.
	 */
	public void swigTakeOwnership() {
		swigCMemOwn = true;
		SwigContentEngineJNI.AccountManagerListener_change_ownership(this, cPtr, true);
	}

	public boolean equals(Object o) {
		return (o instanceof AccountManagerListener && ((AccountManagerListener) o).cPtr == cPtr);
	}

	public int hashCode() {
		return (int) cPtr;
	}

	/**
	 * Creates an owning native listener, then connects the director so native calls on it reach
	 * this Java object's methods.
	 */
	public AccountManagerListener() {
		this(SwigContentEngineJNI.new_AccountManagerListener(), true);
		SwigContentEngineJNI.AccountManagerListener_director_connect(this, cPtr, swigCMemOwn, true);
	}

	public void loginFinished(boolean success, AccountSession session) {
		// The base class itself calls the normal native method. A subclass that arrives here
		// through super calls the explicit base version, so native dispatch does not route
		// straight back into the subclass override.
		if (getClass() == AccountManagerListener.class) {
			SwigContentEngineJNI.AccountManagerListener_loginFinished(cPtr, this, success, AccountSession.getCPtr(session), session);
		} else {
			SwigContentEngineJNI.AccountManagerListener_loginFinishedSwigExplicitAccountManagerListener(cPtr, this, success, AccountSession.getCPtr(session), session);
		}
	}

	public void logoutFinished(boolean success, AccountSession session) {
		if (getClass() == AccountManagerListener.class) {
			SwigContentEngineJNI.AccountManagerListener_logoutFinished(cPtr, this, success, AccountSession.getCPtr(session), session);
		} else {
			SwigContentEngineJNI.AccountManagerListener_logoutFinishedSwigExplicitAccountManagerListener(cPtr, this, success, AccountSession.getCPtr(session), session);
		}
	}

	public void authorizeClient(boolean success, String security_code) {
		if (getClass() == AccountManagerListener.class) {
			SwigContentEngineJNI.AccountManagerListener_authorizeClient(cPtr, this, success, security_code);
		} else {
			SwigContentEngineJNI.AccountManagerListener_authorizeClientSwigExplicitAccountManagerListener(cPtr, this, success, security_code);
		}
	}

	public void createAccountFinished(boolean success, AccountSession session, String user_id) {
		if (getClass() == AccountManagerListener.class) {
			SwigContentEngineJNI.AccountManagerListener_createAccountFinished(cPtr, this, success, AccountSession.getCPtr(session), session, user_id);
		} else {
			SwigContentEngineJNI.AccountManagerListener_createAccountFinishedSwigExplicitAccountManagerListener(cPtr, this, success, AccountSession.getCPtr(session), session, user_id);
		}
	}

	public void deleteAccountFinished(boolean success, AccountSession session, String user_id) {
		if (getClass() == AccountManagerListener.class) {
			SwigContentEngineJNI.AccountManagerListener_deleteAccountFinished(cPtr, this, success, AccountSession.getCPtr(session), session, user_id);
		} else {
			SwigContentEngineJNI.AccountManagerListener_deleteAccountFinishedSwigExplicitAccountManagerListener(cPtr, this, success, AccountSession.getCPtr(session), session, user_id);
		}
	}

	public void changePasswordFinished(boolean success, String user_id) {
		if (getClass() == AccountManagerListener.class) {
			SwigContentEngineJNI.AccountManagerListener_changePasswordFinished(cPtr, this, success, user_id);
		} else {
			SwigContentEngineJNI.AccountManagerListener_changePasswordFinishedSwigExplicitAccountManagerListener(cPtr, this, success, user_id);
		}
	}

}
