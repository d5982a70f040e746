/*
 * Accepts one connection from a listening socket as a child of a socket endpoint. doConnect stores
 * the accepted stream, or returns status 40102 (socket exception) on IOException. onFinish then
 * hands the stream to the owner on success, or stops it and has the owner take over this failure.
 */
package app.net;

import java.io.IOException;

public final class AcceptOperation extends SubscriptionCallback {
	ConnectingStream acceptor;
	final SocketEndpoint owner;
	final ListeningSocket server;
	final Runnable onAccept;
	@Override
	protected final Keyed doConnect() {
		try {
			acceptor = server.accept();
		}
		catch (final IOException ste) {
			Log.log(ste, "While accepting on " + server, 10, "osf2tcp");
			return Results.errorResult(40102, ste.getMessage());
		}
		return CommonResults.ok;
	}
	AcceptOperation(final SocketEndpoint owner, final ListeningSocket sourceServer,
			final Runnable onAccept, final String resource) {
		super(owner.getEnvironment(), resource);
		this.owner = owner;
		server = sourceServer;
		this.onAccept = onAccept;
		owner.addChild(this);
	}
	@Override
	protected final void onFinish() {
		if (isPrefixRead()) {
			if (acceptor != null) {
				owner.handle(null, acceptor);
			}
		} else {
			if (acceptor != null) { // shutdown the failed wrapper
				acceptor.onResult(getChildStop());
			}
			owner.takeOverFrom(this, "accept");
		}
		// Re-arming the accept task only while the owner runs ends the accept loop once the
		// endpoint stops.
		if (owner.isRunning()) {
			server.addAcceptTask(onAccept);
		}
	}
}
