/*
 * Joins block source and block reader, adding seek and typed reads of a short, int, byte or
 * indexed block, each of which may throw EndOfBufferException.
 */
package app.util;

public interface ChannelReader extends BlockSource, BlockReader {

    public long seek(long off);

    public short readShort() throws EndOfBufferException;

    public int readInt() throws EndOfBufferException;

    public byte readByte() throws EndOfBufferException;

    public byte[] readBlock(int i) throws EndOfBufferException;

}
