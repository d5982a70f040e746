package app.net;

/**
 * Adds no members of its own; ExecutorQueue builds on this type.
 */
public interface StreamMarker extends ExecutorService {};
