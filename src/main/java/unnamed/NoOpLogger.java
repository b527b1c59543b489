/*
 * Static logging entry points that discard all their arguments and do nothing.
 */
package unnamed;

public abstract class NoOpLogger {

    public static void logDebug(String str) {
    }

    /**
     * Callers always get -1, whatever string is passed.
     */
    public static int getErrorCode(String str) {
        return -1;
    }

    public static void logWithArgs(String str, Object obj, Object obj2) {
    }

    public static void logWithTwoArgs(String str, Object obj, Object obj2, Object obj3) {
    }

    public static void reset() {
    }

    public static void logWithCode(String str, int i) {
    }
}
