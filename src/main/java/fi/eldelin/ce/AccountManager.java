/*
 * Wraps a native account manager by holding its native pointer and passing that pointer, with
 * itself, to SwigContentEngineJNI on each call. Login, logout, verification and session saving
 * return nothing here. Sessions come back as AccountSession wrappers that do not own native
 * memory, and the listener given to setListener is passed to native code. The static feature
 * constants are read from native code when the class is initialized, so the native library must
 * already be loaded by then.
 */
package fi.eldelin.ce;

public class AccountManager {
	/**
	 * Read once at class initialization; each value comes from the native library, not from Java.
	 */
	public final static long loginPasswd = SwigContentEngineJNI.AccountManager_LOGIN_PASSWD_get();
	public final static long loginAuthorization = SwigContentEngineJNI.AccountManager_LOGIN_AUTHORIZATION_get();
	public final static long accountCreate = SwigContentEngineJNI.AccountManager_ACCOUNT_CREATE_get();
	public final static long accountDelete = SwigContentEngineJNI.AccountManager_ACCOUNT_DELETE_get();
	public final static long changePasswordFlag = SwigContentEngineJNI.AccountManager_CHANGE_PASSWORD_get();
	public final static long resetPassword = SwigContentEngineJNI.AccountManager_RESET_PASSWORD_get();
	public final static long remindPassword = SwigContentEngineJNI.AccountManager_REMING_PASSWORD_get();
	/**
	 * Address of the native object; set to 0 when delete() detaches it.
	 */
	private long cPtr;
	/**
	 * True when this wrapper is responsible for the native object's lifetime.
	 */
	protected boolean swigCMemOwn;

	public AccountManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	/**
	 * Returns 0 for null, so a null Java argument reaches native code as a null pointer.
	 */
	public static long getCPtr(AccountManager obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	/**
	 * An owning wrapper throws instead of freeing, but it clears its ownership flag first. A
	 * repeat call then finds it non-owning and only sets cPtr to 0. A non-owning wrapper is just
	 * detached and the native object stays alive.
	 */
	public synchronized void delete() {
		if (cPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			cPtr = 0;
		}
	}

	/**
	 * Two wrappers are equal when they point at the same native object, even if they were created
	 * separately.
	 */
	public boolean equals(Object o) {
		return (o instanceof AccountManager && ((AccountManager) o).cPtr == cPtr);
	}

	/**
	 * Keeps only the low 32 bits of the address: 0x100000010 hashes to 16, the same as 0x10.
	 */
	public int hashCode() {
		return (int) cPtr;
	}

	public long getSupportedFeatures() {
		return SwigContentEngineJNI.AccountManager_getSupportedFeatures(cPtr, this);
	}

	public void setListener(AccountManagerListener listener) {
		SwigContentEngineJNI.AccountManager_setListener(cPtr, this, AccountManagerListener.getCPtr(listener), listener);
	}

	public void loginWithPassword(String username, String password) {
		SwigContentEngineJNI.AccountManager_loginWithPassword(cPtr, this, username, password);
	}

	public void loginWithAuthorize() {
		SwigContentEngineJNI.AccountManager_loginWithAuthorize(cPtr, this);
	}

	public void verifyClient(String security_code) {
		SwigContentEngineJNI.AccountManager_verifyClient(cPtr, this, security_code);
	}

	public void logout(AccountSession session) {
		SwigContentEngineJNI.AccountManager_logout(cPtr, this, AccountSession.getCPtr(session), session);
	}

	public AccountSession getCurrentSession() {
		// A local cPtr shadows the field here, hence this.cPtr in the call; a native 0 becomes
		// null.
		long cPtr = SwigContentEngineJNI.AccountManager_getCurrentSession(this.cPtr, this);
		// Wrapped with ownership false, so deleting or finalizing the result never frees the
		// session held by the native manager.
		return (cPtr == 0) ? null : new AccountSession(cPtr, false);
	}

	public void saveSession(AccountSession session) {
		SwigContentEngineJNI.AccountManager_saveSession(cPtr, this, AccountSession.getCPtr(session), session);
	}

	public AccountSession readSavedSession() {
		long cPtr = SwigContentEngineJNI.AccountManager_readSavedSession(this.cPtr, this);
		return (cPtr == 0) ? null : new AccountSession(cPtr, false);
	}

	public void loginWithSavedSession(AccountSession session) {
		SwigContentEngineJNI.AccountManager_loginWithSavedSession(cPtr, this, AccountSession.getCPtr(session), session);
	}

	public boolean createAccount(String accountName) {
		return SwigContentEngineJNI.AccountManager_createAccount(cPtr, this, accountName);
	}

	public boolean deleteAccount(AccountSession session) {
		return SwigContentEngineJNI.AccountManager_deleteAccount(cPtr, this, AccountSession.getCPtr(session), session);
	}

	public String getAccountAttributes() {
		return SwigContentEngineJNI.AccountManager_getAccountAttributes(cPtr, this);
	}

	public boolean changePassword(AccountSession session, String newPassword, String oldPassword) {
		return SwigContentEngineJNI.AccountManager_changePassword(cPtr, this, AccountSession.getCPtr(session), session, newPassword, oldPassword);
	}

}
