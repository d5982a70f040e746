package app.platform;

/**
 * The timer a PlatformJava holds.
 */
final class NanoTimer {
}
