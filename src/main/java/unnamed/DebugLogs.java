/*
 * Gates debug logging on the safeBrowsingDebug flag, reading the flag's value on every call rather
 * than caching it.
 */
package unnamed;

public abstract class DebugLogs {
    public static void debugLog(String message) {
        if (((Boolean) SafeBrowsingFlags.safeBrowsingDebug.getValue()).booleanValue()) {
            Logger9.log(message);
        }
    }

    public static boolean isDebugEnabled() {
        return ((Boolean) SafeBrowsingFlags.safeBrowsingDebug.getValue()).booleanValue();
    }
}
