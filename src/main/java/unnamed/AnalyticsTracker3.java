/*
 * Parses an event JSON string into a map and adds session and state fields when AppGlobals is
 * initialized. It then stores the map through VisionDatabaseHelper and sets the settings' sync
 * flag. The raw string is logged first, so it is logged even when parsing later fails.
 */
package unnamed;

import android.content.Context;

import com.evtetec.data.analytics.util.GsonHelper;
import com.evtetec.data.analytics.util.VisionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class AnalyticsTracker3 {
    public final void trackEvent(String eventName, boolean privacySettingsEnable, Context context, String sessionId, long sessionStartTimestamp, String consentString, ArrayList testGroups, boolean shouldSync) {
        VisionUtils.INSTANCE.logEvent(eventName);

        try {
            // eventName is parsed as a JSON map. A parse error skips both the stored
            // record and the sync flag.
            HashMap<String, Object> event = new GsonHelper().fromJsonMap(eventName);
            // When AppGlobals is not initialized, the parsed map is stored as it is, with no
            // session or state fields.
            if (AppGlobals.INSTANCE.isInitialized()) {
                event.put("session_id", sessionId);
                event.put("session_language", Locale.getDefault().toString());
                event.put("session_start_timestamp", sessionStartTimestamp);
                if (privacySettingsEnable) {
                    event.put("state_privacy", true);
                }
                // Orientation is added only on non-TV devices and only when the orientation name
                // is non-empty.
                if (ScreenOrientation.Companion.getOrientation(context).name().length() > 0 && !VisionUtils.INSTANCE.isTelevisionDevice(context)) {
                    event.put("state_orientation", ScreenOrientation.Companion.getOrientation(context).name());
                }

                // Start minus now is negative, which is why abs is taken; for example, start 1000
                // ms and now 6500 ms gives -5500, stored as 5.5 seconds.
                double sessionTotalTime = (double)(sessionStartTimestamp - Calendar.getInstance().getTimeInMillis());
                event.put("session_total_time", Math.abs(sessionTotalTime) / 1000D);
                // A null or empty consent string and null or empty test groups are left out rather
                // than stored as empty values.
                if (consentString != null && consentString.length() != 0) {
                    event.put("state_cmp", consentString);
                }

                if (testGroups != null && !testGroups.isEmpty()) {
                    event.put("state_test", testGroups);
                }
            }

            VisionDatabaseHelper.Statics.addNewRecord(event);
            AppGlobals.INSTANCE.getSettings().setSync(shouldSync);
        } catch (com.google.gson.JsonParseException e) {
            VisionUtils.logError("Problem adding event for tracking: Unexpected event format.");
        }
    }
}
