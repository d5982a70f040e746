package app.net;

/**
 * Holds the default endpoint of log settings, which takes no action when told of completion.
 */
final class RenewalWebViewClient implements Endpoint {
	static final Endpoint defaultEndpoint = new RenewalWebViewClient();

	@Override
	public void onResult(final StopReason stop) {
	}

	@Override
	public void onDone() {
	}
}
