/*
 * Writes log lines to Android logcat under one fixed tag, joining the two strings as "message -
 * value".
 */
package unnamed;

import android.util.Log;

public class LogcatLogger implements LogSink {
    @Override
    public void info(String message, String value) {
        Log.v("AdobeExperienceSDK", message + " - " + value);
    }

    @Override
    public void error(String message, String value) {
        Log.e("AdobeExperienceSDK", message + " - " + value);
    }

    @Override
    public void warn(String message, String value) {
        Log.w("AdobeExperienceSDK", message + " - " + value);
    }

    @Override
    public void debug(String message, String value) {
        Log.d("AdobeExperienceSDK", message + " - " + value);
    }
}
