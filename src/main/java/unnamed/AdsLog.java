/*
 * Writes verbose messages to the Android log under the tag "Ads", only when both the platform log
 * level and the VERBOSE_LOGGING flag allow it. Messages longer than 4000 characters are split by
 * the shared splitter; chunks after the first use the tag "Ads-cont".
 */
package unnamed;

import android.util.Log;

public abstract class AdsLog extends Logger9 {

    public static void logVerbose(final String msg) {
        if (isVerboseLoggable()) {
            // A null message skips splitting and goes straight to the single Log.v call below.
            if (msg != null && msg.length() > 4000) {
                boolean isFirst = true;

                for (String chunk : (Iterable<String>) Logger9.MESSAGE_SPLITTER.split(msg)) {
                    if (isFirst) {
                        Log.v("Ads", chunk);
                        isFirst = false;
                    } else {
                        Log.v("Ads-cont", chunk);
                    }
                }
            } else {
                Log.v("Ads", msg);
            }

        }
    }

    public static void logVerboseError(final String msg, Throwable t) {
        if (isVerboseLoggable()) {
            Log.v("Ads", msg, t);
        }

    }

    public static boolean isVerboseLoggable() {
        // The value 2 matches Log.VERBOSE, and the flag must also be true.
        return Logger9.isLoggable(2) && (Boolean)AdsFlags.VERBOSE_LOGGING.get();
    }
}
