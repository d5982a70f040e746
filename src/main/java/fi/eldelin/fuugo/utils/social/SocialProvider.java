package fi.eldelin.fuugo.utils.social;

/**
 * A social network the app can share to and read feeds from, such as "twitter4j". Signing in and
 * the feeds go through the network's own online service, which this app build does not include:
 * the provider keeps its id, its kind of sign-in and its state, and stays signed out.
 */
public class SocialProvider {

	/**
	 * Sign-in by a PIN that the network's own page gives.
	 */
	public static final int AUTH_TYPE_PIN = 1;

	private final String id;
	private final int authType;
	private final String account;
	private boolean enabled = true;
	private boolean authenticated = false;
	private boolean authorized = false;

	public SocialProvider(String id, int authType, String account) {
		this.id = id;
		this.authType = authType;
		this.account = account;
	}

	public final String getId() {
		return id;
	}

	public final int getAuthType() {
		return authType;
	}

	/**
	 * The network account whose feeds are read.
	 */
	public final String getAccount() {
		return account;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isAuthenticated() {
		return authenticated;
	}

	public final boolean isAuthorized() {
		return authorized;
	}

	/**
	 * Starts signing in with the network; without its service the provider stays signed out.
	 */
	public final void authenticate(AuthListener listener) {
		authenticated = false;
	}

	/**
	 * Hands the network the PIN of a sign-in; without its service nothing is authorized.
	 */
	public final void submitPin(AuthToken token, String pin, AuthListener listener) {
		authorized = false;
	}

	/**
	 * Checks the sign-in again; without the network's service it is gone.
	 */
	public final void refresh() {
		authenticated = false;
		authorized = false;
	}

	/**
	 * Asks the network for the feed; without its service none comes.
	 */
	public final void requestFeed(String keyword, FeedListener listener) {
	}

	public final void requestFeeds(String query, FeedListener listener) {
	}

	public final void startSearch(String keyword, FeedListener listener) {
	}

	@Override
	public String toString() {
		return "SocialProvider@" + id;
	}
}
