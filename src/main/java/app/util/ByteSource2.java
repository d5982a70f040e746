/*
 * Adds no methods to ChannelReader; OctoBuffer's duplicate returns this type.
 */
package app.util;

public interface ByteSource2 extends ChannelReader {
}
