/*
 * Combines byte source and byte consumer with accessors for buffer, position, length, wrap state
 * and timestamp, and shares two buffers.
 */
package app.util;

public interface BlockSource extends ByteSource, ByteConsumer {

	public boolean isReady();

	public byte[] getBuffer();

	public int getPosition();

	public int getLength();

	public ChannelReader blockAt(int i);

	public boolean isWrapped();

	public long getTimestamp();

	/**
	 * Built over a new one-byte array and shared by every user of the interface.
	 */
	final static ByteSource2 ONE_BYTE_BUFFER = new OctoBuffer(new byte[1], (byte) 0);

	/**
	 * Shared empty source, handed out for empty views.
	 */
	final static ByteSource2 EMPTY_BUFFER = new OctoBuffer(0);

	@Override
	public int available();
}
