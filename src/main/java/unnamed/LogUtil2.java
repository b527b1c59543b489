/*
 * Writes Android log lines at debug, info, warn and error level, and every call holds one shared
 * lock while it formats and logs. When a throwable is given, formatMessage appends it as an
 * indented block under the message. If any exception in its cause chain is an
 * UnknownHostException, a short no-network note replaces the full stack trace.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public abstract class LogUtil2 {

    public static final Object lock = new Object();
    public static final LogWriter logger = LogWriter.DEFAULT;

    public static void debug(String tag, String msg) {
        synchronized (lock) {
            Log.d(tag, formatMessage(msg, null));
        }
    }

    public static void error(String tag, String msg) {
        synchronized (lock) {
            Log.e(tag, formatMessage(msg, null));
        }
    }

    public static void error(String tag, String msg, Throwable t) {
        synchronized (lock) {
            Log.e(tag, formatMessage(msg, t));
        }
    }

    public static void info(String tag, String msg) {
        synchronized (lock) {
            Log.i(tag, formatMessage(msg, null));
        }
    }

    public static void warn(String tag, String msg) {
        synchronized (lock) {
            Log.w(tag, formatMessage(msg, null));
        }
    }

    public static void warn(String tag, String msg, Throwable t) {
        synchronized (lock) {
            Log.w(tag, formatMessage(msg, t));
        }
    }

    public static String formatMessage(String message, Throwable throwable) {
        String throwableMessage = null;
        if (throwable != null) {
            // The log methods already hold this lock when they call here; Java monitors are
            // reentrant, so taking it again does not block.
            synchronized (lock) {
                // Search each throwable in our ancestors in the chain searching for a UnknownHostException
                Throwable item = throwable;
                while (item != null) {
                    if (item instanceof UnknownHostException) {
                        throwableMessage = "UnknownHostException (no network)";
                        break;
                    }
                    item = item.getCause();
                }
                if (throwableMessage == null) {
                    throwableMessage = Log.getStackTraceString(throwable);
                }
            }

            if (throwableMessage != null) {
                // Trimming and turning tabs into four spaces makes the nested indentation added
                // below come out even.
                throwableMessage = throwableMessage.trim().replace("\t", "    ");
            }
        }

        // Example: "fail" with trace "E\n\tat A" returns "fail\n  E\n      at A\n"; a null
        // throwable or an empty trace returns the message unchanged.
        if (!TextUtils.isEmpty(throwableMessage)) {
            return message + "\n  " + throwableMessage.replace("\n", "\n  ") + '\n';
        }

        return message;
    }
}
