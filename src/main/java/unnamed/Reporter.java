/*
 * Logging contract: logDebug, logInfo and logError each take a single message string and return
 * nothing.
 */
package unnamed;

public interface Reporter {
    void logDebug(String message);

    void logInfo(String message);

    void logError(String message);
}
