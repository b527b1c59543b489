/*
 * Log sink that writes to Android's system log under a fixed tag, choosing the Log priority from
 * the level; release does nothing.
 */
package unnamed;

import android.util.Log;

/**
 * Default log sink that will log to android system log
 */
public class ConvivaLogger implements LogSink2 {


    public final String tag;

    public ConvivaLogger() {
        this.tag = "CONVIVA";
    }

    @Override
    public void log(String message, LogConfig.LogLevel level) {
        // Any other level, including null, is dropped without output.
        if (level == LogConfig.LogLevel.DEBUG) {
            Log.d(tag, message);
        } else if (level == LogConfig.LogLevel.ERROR) {
            Log.e(tag, message);
        } else if (level == LogConfig.LogLevel.INFO) {
            Log.i(tag, message);
        } else if (level == LogConfig.LogLevel.WARNING) {
            Log.w(tag, message);
        }
    }

    @Override
    public void release() {

    }
}
