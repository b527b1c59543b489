/*
 * logInfo writes only when OmidConfig.LOG_ENABLED is on and the message is non-empty. logError
 * also writes whenever an exception is passed, even with logging switched off.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public abstract class OmidLogger {
    public static void logInfo(String str) {
        if (OmidConfig.LOG_ENABLED && !TextUtils.isEmpty(str)) {
            Log.i("OMIDLIB", str);
        }
    }

    public static void logError(String str, Exception exc) {
        if ((OmidConfig.LOG_ENABLED && !TextUtils.isEmpty(str)) || exc != null) {
            Log.e("OMIDLIB", str, exc);
        }
    }
}
