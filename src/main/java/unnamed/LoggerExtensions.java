package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Logs an error message to a {@link LogSink}; the throwable and attributes are optional (a set bit
 * of mask leaves its argument at the default: 2 the throwable, none; 4 the attributes, empty).
 */
public final class LoggerExtensions {
    private LoggerExtensions() {
    }

    public static void log(LogSink sink, String message, Throwable throwable, Map attributes, int mask, Object marker) {
        if ((mask & 2) != 0) {
            throwable = null;
        }
        if ((mask & 4) != 0) {
            attributes = Collections.emptyMap();
        }
        sink.logError(message, throwable, attributes);
    }
}
