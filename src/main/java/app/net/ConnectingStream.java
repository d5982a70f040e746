/*
 * Connecting stream that combines channel control and reading, adding a buffered attempt and its
 * connection plan.
 */
package app.net;

import app.util.OctoBuffer;

public interface ConnectingStream extends ChannelControl, ChannelSource {
	boolean attempt(SyncTsComponent environment, OctoBuffer buf, DataHandler handler);
	ConnectionPlan getChannel();
	@Override
	SyncTsComponent getEnvironment();
	@Override
	void onDone();
}
