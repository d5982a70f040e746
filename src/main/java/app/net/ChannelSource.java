/*
 * Reads into an OctoBuffer, optionally at an offset, and sets or clears the read callback.
 */
package app.net;

import app.util.OctoBuffer;

public interface ChannelSource extends StreamMarker {
	public int read(OctoBuffer buf);
	public int readInto(OctoBuffer buf, int offset);
	public void setReadHandler(Executable callback);
	public void clearReadHandler(Executable callback);
}
