/*
 * Chooses and instantiates the platform implementation once, in the static initializer, from the
 * java.version and java.vendor system properties; getPlatform returns that single instance.
 */
package app.runtime;

import app.net.Log;

public final class JdkBinding {
    private static final Cache platform;

    static {
        String java_version = System.getProperty("java.version");
        String java_vendor = System.getProperty("java.vendor");
        // the platform class is picked by name from the running Java version and vendor
        try {
            Class theCache;
            // Versions starting with 1.5 to 1.8, and unrecognised versions, load f; only a vendor
            // containing android, checked after the version tests, loads e.
            if (java_version.startsWith("1.5")) {
                theCache = Class.forName("app.runtime.f");
            } else if (java_version.startsWith("1.6")) {
                theCache = Class.forName("app.runtime.f");
            } else if (java_version.startsWith("1.7")) {
                theCache = Class.forName("app.runtime.f");
            } else if (java_version.startsWith("1.8")) {
                theCache = Class.forName("app.runtime.f");
            } else if (java_vendor.toLowerCase().contains("android")) {
                theCache = Class.forName("app.runtime.e");
            } else {
                Log.log("Binds to java version 1.5 as this version is unknown: " + java_version + " " + java_vendor, 12, "JDKBind");
                theCache = Class.forName("app.runtime.f");
            }
            // Needs a public no-argument constructor; any failure is rethrown, so class
            // initialization fails and no platform is available.
            platform = (Cache) theCache.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static final Cache getPlatform() {
        return platform;
    }

}
