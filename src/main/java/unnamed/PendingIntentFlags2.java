package unnamed;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Zero below API 31, so OR-ing it into flags changes nothing.
 */
public abstract class PendingIntentFlags2 {
    // PendingIntent.FLAG_MUTABLE from API 31 on, no flag before
    public static final int PENDING_INTENT_MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
}
