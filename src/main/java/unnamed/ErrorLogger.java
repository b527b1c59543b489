package unnamed;

import android.util.Log;

/**
 * Records failures that are handled but worth reporting, under one log tag.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.e(TAG, message);
    }
}
