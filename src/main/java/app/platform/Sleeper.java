package app.platform;

/**
 * Holds the platform the library runs on, made on first use.
 */
public final class Sleeper {
    private static Platform platform;

    private Sleeper() {
    }

    public static synchronized Platform current() {
        if (platform == null) {
            platform = new PlatformJava("localhost");
        }
        return platform;
    }

    /**
     * Makes the platform before it is first needed.
     */
    public static void prepare() {
        current();
    }
}
