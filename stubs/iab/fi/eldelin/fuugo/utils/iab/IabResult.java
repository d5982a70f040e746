/*
 * Stand-in for the in-app billing helper's result (see IabHelper).
 */
package fi.eldelin.fuugo.utils.iab;

public class IabResult {

	static final int OK = 0;
	static final int USER_CANCELED = 1;
	static final int ERROR = 6;

	private final int response;
	private final String message;

	IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (" + response + ")";
	}
}
