package app.net;

/**
 * ConfigDefaults.DEFAULT holds the shared instance of this class.
 */
public final class DefaultConfig implements ConfigDefaults
 { DefaultConfig() {} }
