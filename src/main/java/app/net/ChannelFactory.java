package app.net;

/**
 * Makes the channels of a socket system.
 */
public interface ChannelFactory {
}
