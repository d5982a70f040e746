package app.net;

/**
 * A millisecond time source.
 */
public interface Clock2 {
	long getCachedTime();
}
