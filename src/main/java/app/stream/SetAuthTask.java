package app.stream;

/**
 * Sets the stream's DRM authorization (license url and content key) on the component thread.
 */
public final class SetAuthTask implements Runnable {
    final Pusher pusher;
    private final String authInfo;
    private final String authHash;

    SetAuthTask(Pusher pusher, String authInfo, String authHash) {
        this.pusher = pusher;
        this.authInfo = authInfo;
        this.authHash = authHash;
    }

    @Override
    public final void run() {
        Pusher.getStream(this.pusher).log("setAuthorization called", 15, "stmplw");
        Pusher.getStream(this.pusher).setAuthorization(this.authInfo, this.authHash);
    }
}
