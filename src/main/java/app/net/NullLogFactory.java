package app.net;

/**
 * The log factory that makes no logs.
 */
final class NullLogFactory implements LogFactory {
}
