package fi.eldelin.fuugo.utils.login;

/**
 * Names the account server that login keys are made for.
 */
public class ServerKey {

	/**
	 * The account server the app is built for.
	 */
	private static final String DEFAULT_URL = "http://account.example/csm/";

	private final String url;

	ServerKey(String url) {
		this.url = url;
	}

	public static ServerKey createDefault() {
		return new ServerKey(DEFAULT_URL);
	}

	final String getUrl() {
		return url;
	}

	@Override
	public String toString() {
		return "ServerKey@url=" + url;
	}
}
