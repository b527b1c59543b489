/*
 * Tracks app foreground sessions across process restarts and turns them into stored launch pings.
 * The foreground and background handlers write uptime-based start and end times and a crash flag
 * into one preferences file. On each foreground, those stored values decide between a first
 * launch, a crash, a new launch after the session timeout, or a resumed session. Launch records
 * are kept as JSON in an encoded array in a second preferences file, pruned by a cutoff time and
 * capped by a limit. The whole list is then handed to the tracker of the session whose app id
 * matches the stored master id. All state is static, and the ping-storage methods do nothing until
 * a handler has set appContext.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members, so its fields are shared by the whole process and reset when the
 * process ends; the lasting values live in the two preference files.
 */
public abstract class AppLaunchMeasurementManager {

    /**
     * Kind of the latest foreground: -1 before any decision, 1 when a timeout starts a new launch,
     * 0 when the earlier session is resumed; only the session-timeout path of handleForeground or
     * setLaunchType changes it.
     */
    public static int launchType = -1;
    /**
     * Preferences holding the foreground start and end uptimes, the crash flag, the disabled flag
     * and the master app id.
     */
    public static SharedPreferences launchPrefs;
    /**
     * Preferences holding the encoded JSON array of launch pings under LaunchParams; reassigned
     * from appContext each time a ping method runs.
     */
    public static SharedPreferences pingPrefs;
    /**
     * Set when a master id is saved before any handler has supplied appContext; the next
     * foreground with a context clears stored state and resets it.
     */
    public static boolean masterIdPending;
    /**
     * Gap in minutes after the last background within which a foreground resumes the same session
     * instead of counting a new launch.
     */
    public static int sessionTimeoutMinutes = 5;
    /**
     * -1 before any callback, 1 in foreground, 0 in background; handleBackground reads it to
     * ignore a second background call in a row.
     */
    public static int appState = -1;
    /**
     * Most pings kept in storage, applied when a ping is stored and when the limit is changed;
     * held only in this field and not written to preferences.
     */
    public static int launchPingLimit = 200;
    /**
     * Application context, null until handleForeground or handleBackground receives a context;
     * handleForeground reads its null state as a sign that this process has not handled a callback
     * yet.
     */
    public static Context appContext;

    /**
     * Classifies each foreground from the stored FgStartTime, FgEndTime and isCrashed values,
     * records and sends launch pings, and saves a new start time. Every exception is logged and
     * swallowed, so a failure skips the remaining steps.
     */
    public static void handleForeground(Context context) {
        boolean appKilled;
        try {
            // appContext is static and only set by the handlers, so null here means none has run
            // in this process yet.
            if (AppLaunchMeasurementManager.appContext == null) {
                appKilled = true;
                Log.d("NielsenAPPSDK", "App was killed and relaunched !");
            }
            else {
                appKilled = false;
            }

            Log.d("NielsenAPPSDK", "App running in foreground");
            // The state change and the pending flushes happen even when the context turns out to
            // be null.
            AppLaunchMeasurementManager.appState = 1;
            AppLaunchMeasurementManager.flushForegroundSessions();
            if (context != null) {
                // The application context is kept rather than the passed one, so the static field
                // holds the process-wide context.
                AppLaunchMeasurementManager.appContext = context.getApplicationContext();
                long systemUptime = SystemClock.uptimeMillis();
                // Mode 0 is Context.MODE_PRIVATE.
                AppLaunchMeasurementManager.launchPrefs = AppLaunchMeasurementManager.appContext.getSharedPreferences("AppLaunchPrefs",
                        0);
                boolean disabled = AppLaunchMeasurementManager.launchPrefs.getBoolean("SDK_DISABLED", false);
                // A stored APP_LAUNCH_DISABLED key is removed whenever present; only SDK_DISABLED
                // is read to decide whether to measure.
                if (AppLaunchMeasurementManager.launchPrefs.contains("APP_LAUNCH_DISABLED")) {
                    AppLaunchMeasurementManager.removePref("APP_LAUNCH_DISABLED");
                }

                // Also clear stored pings when no master app id instance was created
                if (appKilled && (!AppLaunchMeasurementManager.hasMasterAppId() ||
                        AppLaunchMeasurementManager.masterIdPending)) {

                    Log.d("NielsenAPPSDK", "Deleting the L pings generated when DCR Static Launch master app id " +
                            "instance is not created ...");
                    // Removing the foreground keys makes both times read as -1 below, so this
                    // start takes the first-launch branch, and the stored pings are replaced by an
                    // empty array.
                    AppLaunchMeasurementManager.clearStoredState();
                }


                // Reset on every foreground with a context, whether or not stored state was
                // cleared above.
                if (AppLaunchMeasurementManager.masterIdPending) {
                    AppLaunchMeasurementManager.masterIdPending = false;
                }

                // When disabled, no ping is recorded and pending session tasks are not run.
                if (disabled) {
                    Log.d("NielsenAPPSDK", "DCR Static AppStart product is disabled !");
                }
                else {
                    // Times are SystemClock.uptimeMillis values, which restart at device boot and
                    // do not advance in deep sleep; -1 means the key is absent.
                    long fgStartTime = AppLaunchMeasurementManager.launchPrefs.getLong("FgStartTime", -1);
                    long fgEndTime = AppLaunchMeasurementManager.launchPrefs.getLong("FgEndTime", -1);
                    // saveForegroundState writes true with every start and handleBackground writes
                    // false with every end, so true here means the last foreground never reached a
                    // background.
                    boolean isCrashed = AppLaunchMeasurementManager.launchPrefs.getBoolean("isCrashed", false);

                    // App is launched for first time when app launches since storage cache is empty.
                    if ((fgStartTime == -1) && (fgEndTime == -1)) {
                        // Reached on first launch or after the foreground keys were cleared. The
                        // ping is recorded before reading, so the list sent includes it, and the
                        // start is saved with the crash flag set until a background clears it.
                        AppLaunchMeasurementManager.recordLaunchPing(0, false);
                        ArrayList pings = AppLaunchMeasurementManager.readPingDetails();
                        AppLaunchMeasurementManager.saveForegroundState(true, systemUptime, true);
                        AppLaunchMeasurementManager.sendAppLaunchEvent(pings);
                    }
                    else if ((fgStartTime != -1) && (isCrashed)) {
                        // A foreground that ended without a background: a ping with zero duration
                        // and the crash flag is recorded, and the old end time is removed before
                        // the new start is saved.
                        AppLaunchMeasurementManager.recordLaunchPing(0, true);
                        ArrayList pings = AppLaunchMeasurementManager.readPingDetails();
                        AppLaunchMeasurementManager.clearForegroundState();
                        AppLaunchMeasurementManager.saveForegroundState(true, systemUptime, true);
                        AppLaunchMeasurementManager.sendAppLaunchEvent(pings);
                    }
                    else if ((fgStartTime != -1) && (fgEndTime != -1)) {
                        // Check session timeout details to decide whether to resume or start new session
                        long sessionTimeoutSeconds = AppLaunchMeasurementManager.sessionTimeoutMinutes * 60L;
                        // Seconds since the last background, truncated toward zero. For example, a
                        // foreground at uptime 600000 ms after an end at 250000 ms gives 350,
                        // which exceeds the default 300 and counts as a new launch. A value of -1
                        // or less means uptime restarted, as after a reboot.
                        long timeDiff = (systemUptime - fgEndTime) / 1000;
                        if (timeDiff > sessionTimeoutSeconds || timeDiff <= -1) {
                            AppLaunchMeasurementManager.launchType = 1;
                            // Length in seconds of the session that just ended, for example
                            // (130000 - 40000) / 1000 = 90. A ping is only recorded for 0 to 86400
                            // seconds, one day, but the start is reset either way.
                            long duration = (fgEndTime - fgStartTime) / 1000;
                            if (duration > -1 && duration <= 86400) {
                                AppLaunchMeasurementManager.recordLaunchPing(duration, isCrashed);
                                ArrayList pings = AppLaunchMeasurementManager.readPingDetails();
                                AppLaunchMeasurementManager.sendAppLaunchEvent(pings);
                            }
                            AppLaunchMeasurementManager.clearForegroundState();
                            AppLaunchMeasurementManager.saveForegroundState(true, systemUptime, true);
                        }
                        else if (Long.compare(timeDiff, sessionTimeoutSeconds) <= 0) {
                            AppLaunchMeasurementManager.launchType = 0;
                            // Moves the start back by the previous session's length so the time
                            // keeps adding up. Start 10000, end 70000 and now 100000 give a new
                            // start of 40000, so a background at 130000 later yields 90 seconds.
                            // FgEndTime stays stored.
                            AppLaunchMeasurementManager.saveForegroundState(true, systemUptime - (fgEndTime - fgStartTime), true);
                        }
                    }
                    // Runs on each enabled foreground, including one with a start time but no end
                    // and no crash flag, where no branch above applies.
                    AppLaunchMeasurementManager.executePendingTasks();
                }
            }
            else {
                Log.w("NielsenAPPSDK", "AppLaunchMeasurementManager :: appInForeground:: Invalid context object passed");
            }
        }
        catch (Exception e) {
            Log.e("NielsenAPPSDK", "AppLaunchMeasurementManager :: appInForeground:: Exception occured" + e.getMessage());
        }
    }

    /**
     * Records the background uptime as FgEndTime with the crash flag cleared, so the next
     * foreground can measure the gap and the duration. It only acts from the initial or foreground
     * state.
     */
    public static void handleBackground(final Context context) {
        Log.d("NielsenAPPSDK", "App going to background");
        if ((AppLaunchMeasurementManager.appState == -1) || (AppLaunchMeasurementManager.appState == 1)) {
            // Set before the context check, so even a call with a null context blocks further
            // background calls until a foreground.
            AppLaunchMeasurementManager.appState = 0;

            try {
                AppLaunchMeasurementManager.notifySessionsBackground();
                if (context != null) {
                    AppLaunchMeasurementManager.appContext = context.getApplicationContext();
                    long systemUptime = SystemClock.uptimeMillis();
                    AppLaunchMeasurementManager.launchPrefs = AppLaunchMeasurementManager.appContext.getSharedPreferences("AppLaunchPrefs",
                            Context.MODE_PRIVATE);
                    if (null != AppLaunchMeasurementManager.launchPrefs) {
                        boolean disabled = AppLaunchMeasurementManager.launchPrefs.getBoolean("SDK_DISABLED", false);
                        long fgStartTime = AppLaunchMeasurementManager.launchPrefs.getLong("FgStartTime", -1);
                        // No end is written when no start exists or the product is disabled, so
                        // handleForeground keeps seeing the earlier values.
                        if (-1 != fgStartTime && !disabled) {
                            AppLaunchMeasurementManager.saveForegroundState(false, systemUptime, false);
                        }
                    }
                }
                else {
                    Log.w("NielsenAPPSDK",
                            "AppLaunchMeasurementManager :: appInBackground :: Invalid context object passed");
                }
            }
            catch (Exception e) {
                Log.e("NielsenAPPSDK", "AppLaunchMeasurementManager :: appInBackground:: Exception occured" + e.getMessage());
            }
        }
        else {
            Log.w("NielsenAPPSDK", "appInBackground() should not be called while it's already in background");
        }
    }

    /**
     * Called when the app moves to the background. Ignored while lifecycle auto-detection is active.
     *
     * @param context - context specific to Activity
     */
    public static void onAppBackground(final Context context) {
        if (null != context) {
            // The first manual call registers the observer, so if lifecycle detection is available
            // this same call is already ignored below.
            if (null == SdkCore.getLifecycleObserver()) {
                Log.i("NielsenAPPSDK",
                        "Ignoring the appInBackground() call, and registering for the App Background/Foreground auto-detection");
                SdkCore.registerLifecycleObserver(context.getApplicationContext());
            }

            // Both an observer and AppStateObserver's lifecycle support are needed to ignore the
            // call; otherwise it goes to handleBackground with the application context.
            if ((null != SdkCore.getLifecycleObserver()) &&
                    (AppStateObserver.getInstance().isLifecycleAvailable())) {
                String currState = "background";
                // State 1 is reported as foreground, any other value as background.
                if (SdkCore.getLifecycleObserver().getState() == 1) {
                    currState = "foreground";
                }
                Log.i("NielsenAPPSDK",
                        "Ignoring the appInBackground() call, "
                                + "as the App Background/Foreground auto-detection is active. "
                                + "The current state is - " + currState + ".");
            }
            else {
                AppLaunchMeasurementManager.handleBackground(context.getApplicationContext());
            }
        }
        else {
            Log.w("NielsenAPPSDK",
                    "AppLaunchMeasurementManager :: appInBackground :: Invalid context object passed");
        }
    }


    /**
     * Called when the app moves to the foreground. Ignored while lifecycle auto-detection is active.
     *
     * @param context - context specific to Activity
     */
    public static void onAppForeground(Context context) {
        if (null != context) {
            // Same registration and forwarding rules as onAppBackground, ending in
            // handleForeground.
            if (null == SdkCore.getLifecycleObserver()) {
                Log.i("NielsenAPPSDK",
                        "Ignoring the appInForeground() call, and registering for the App Background/Foreground auto-detection");
                SdkCore.registerLifecycleObserver(context.getApplicationContext());
            }

            if ((null != SdkCore.getLifecycleObserver()) &&
                    (AppStateObserver.getInstance().isLifecycleAvailable())) {
                String currState = "background";
                if (SdkCore.getLifecycleObserver().getState() == 1) {
                    currState = "foreground";
                }
                Log.i("NielsenAPPSDK",
                        "Ignoring the appInForeground() call, "
                                + "as the App Background/Foreground auto-detection is active. "
                                + "The current state is - " + currState + ".");
            }
            else {
                AppLaunchMeasurementManager.handleForeground(context.getApplicationContext());
            }
        }
        else {
            Log.w("NielsenAPPSDK",
                    "AppLaunchMeasurementManager :: appInForeground :: Invalid context object passed");
        }
    }

    /**
     * Delivers the ping list, in its string form, to the first active session whose app id matches
     * the stored master id and stops there. A null list is sent as the text NULL. The warning is
     * logged only when sessions exist but none of them matched.
     */
    public static void sendAppLaunchEvent(final ArrayList pingArrayList) {
        boolean masterAppSDKActive = false;
        HashMap activeMeasurementSessions = PingUtils.getActiveSessions();
        if (null != activeMeasurementSessions) {
            Iterator<Map.Entry<String, MeasurementSession>> iterator =
                    activeMeasurementSessions.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, MeasurementSession> airplaySessionEntry = iterator.next();
                MeasurementSession sdkSession = airplaySessionEntry.getValue();
                if (null != sdkSession) {
                    if (hasMasterAppId()
                            && isMasterSession(sdkSession)) {
                        AppEventTracker appEventTracker = sdkSession.getEventTracker();
                        if (null != appEventTracker) {
                            //check for null pingDetails
                            String pingDetails = "NULL";
                            if (null != pingArrayList) {
                                pingDetails = pingArrayList.toString();
                            }

                            appEventTracker.sendLaunchEvent(pingDetails);
                            masterAppSDKActive = true;
                            break;
                        }
                        // A matching session without a tracker still counts as found, so no
                        // warning follows, but the loop goes on looking for another match that has
                        // one.
                        masterAppSDKActive = true;
                    }
                }
            }

            if ((!masterAppSDKActive)
                    && (activeMeasurementSessions.size() > 0)) {
                Log.w("NielsenAPPSDK",
                        "AppLaunchMeasurementManager :: sendAppLaunchEvent:: Please initialise nielsen sdk instance for DCR Static Launch before sending L ping");
            }
        }
    }

    /**
     * Value is in minutes; handleForeground multiplies it by 60 to compare against gaps in
     * seconds.
     */
    public static void setSessionTimeout(int timeout) {
        AppLaunchMeasurementManager.sessionTimeoutMinutes = timeout;
    }

    /**
     * Builds one launch record: duration in seconds, crash flag as 1 or 0, and the current
     * timestamp. Expired pings are pruned first, so the limit check in storePingDetails counts
     * only the ones kept.
     */
    public static void recordLaunchPing(final long duration, final boolean isCrashed) {
        JSONObject pingJson = new JSONObject();
        try {
            pingJson.put("totalduration", duration);
            pingJson.put("crashflag", isCrashed ? 1 : 0);
            pingJson.put("timestamp", PingUtils.getCurrentTimestamp());

            AppLaunchMeasurementManager.prunePingsBeforeCutoff();
            AppLaunchMeasurementManager.storePingDetails(pingJson);
        } catch (final JSONException e) {
            Log.e("NielsenAPPSDK", "AppLaunchMeasurementManager :: createPing:: JSONException occured" + e.getMessage());
        }
    }

    /**
     * Appends a ping to the encoded array under LaunchParams. Nothing happens when appContext is
     * null, and a decode or parse failure is logged with nothing written.
     */
    public static void storePingDetails(JSONObject pingJson) {
        SharedPreferences sharedPreferences = null;
        if (null != AppLaunchMeasurementManager.appContext) {
            sharedPreferences = AppLaunchMeasurementManager.appContext.getSharedPreferences("AppLaunchParamsPrefs",
                    Context.MODE_PRIVATE);
            AppLaunchMeasurementManager.pingPrefs = sharedPreferences;
        }
        else {
            return;
        }
        if (null == pingJson || null == sharedPreferences) {
            Log.e("NielsenAPPSDK",
                    "AppLaunchMeasurementManager :: storePingDetails:: Error in storing ping details. Invalid json object / unable to get shared preference object.");
            return;
        }

        try {
            String pingDetails = sharedPreferences.getString("LaunchParams", null);
            // Nothing stored yet: a one-element array is written without any limit check.
            if (null == pingDetails || pingDetails.length() == 0) {
                JSONArray pJsonArr = new JSONArray();
                pJsonArr.put(pingJson);
                String encPingDetails = PingUtils.encode(pJsonArr.toString());
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (null != edit) {
                    edit.putString("LaunchParams", encPingDetails);
                    edit.apply();
                }
                return;
            }


            String decPingDetails = PingUtils.decode(pingDetails);
            JSONArray jsonArray = new JSONArray(decPingDetails);
            // At or above the limit the oldest entries are dropped first, keeping the count
            // at the limit. For example, with 200 stored, 199 are kept plus the new one.
            if (jsonArray.length() >= AppLaunchMeasurementManager.launchPingLimit) {
                JSONArray dupJsonArray = new JSONArray();
                // The start index keeps the newest limit-minus-one entries: with 205 stored and a
                // limit of 200 it starts at 6 and keeps entries 6 to 204, 199 in all.
                for (int i = jsonArray.length() - AppLaunchMeasurementManager.launchPingLimit + 1;
                        i < jsonArray.length(); i++) {
                    dupJsonArray.put(jsonArray.get(i));
                }

                jsonArray = dupJsonArray;
            }

            // Appended last, so the array stays ordered from oldest to newest.
            jsonArray.put(pingJson);

            String encPingDetails = PingUtils.encode(jsonArray.toString());
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (null != edit) {
                edit.putString("LaunchParams", encPingDetails);
                edit.apply();
            }
        }
        catch(final Exception e) {
            Log.e("NielsenAPPSDK",
                    "AppLaunchMeasurementManager :: storePingDetails:: Exception occurred" + e.getMessage());
        }
    }

    /**
     * Decodes the stored array into SessionStats2 objects in stored order. Returns null when
     * appContext is null or nothing is stored, while a stored array with no entries gives an empty
     * list. An entry that fails to parse ends the loop, and the entries read before it are still
     * returned.
     */
    public static ArrayList readPingDetails() {
        ArrayList<SessionStats2> sessionStatsArr = null;

        SharedPreferences sharedPreferences = null;
        if (null != AppLaunchMeasurementManager.appContext) {
            sharedPreferences = AppLaunchMeasurementManager.appContext.getSharedPreferences("AppLaunchParamsPrefs",
                    Context.MODE_PRIVATE);
            AppLaunchMeasurementManager.pingPrefs = sharedPreferences;
        }
        else {
            return null;
        }
        if (null == sharedPreferences) {
            Log.e("NielsenAPPSDK",
                    "AppLaunchMeasurementManager :: readPingDetails:: Error in reading ping details. Unable to get shared preference object.");
            return null;
        }


        try {
            String pingDetails = sharedPreferences.getString("LaunchParams", null);
            if (null != pingDetails && pingDetails.length() != 0) {
                String decPingDetails = PingUtils.decode(pingDetails);
                JSONArray jsonArray = new JSONArray(decPingDetails);
                sessionStatsArr = new ArrayList();

                for (int i = 0; i < jsonArray.length(); i++) {
                    SessionStats2 sessionStats2 = new SessionStats2();
                    // Each entry must be an object with totalduration, crashflag and timestamp, as
                    // recordLaunchPing writes.
                    JSONObject pObj = (JSONObject) jsonArray.getJSONObject(i);
                    sessionStats2.setDuration(pObj.getLong("totalduration"));
                    sessionStats2.setCrashed(pObj.getInt("crashflag"));
                    sessionStats2.setTimeStamp(pObj.getLong("timestamp"));
                    sessionStatsArr.add(sessionStats2);
                }
            }

            Log.d("NielsenAPPSDK", "Ping Details from Storage ----> " + sessionStatsArr);
        }
        catch(final Exception e) {
            Log.e("NielsenAPPSDK",
                    "AppLaunchMeasurementManager :: readPingDetails:: Exception occured" + e.getMessage());
        }

        return sessionStatsArr;
    }

    /**
     * Loads the launch preferences for the given context.
     *
     * @param context - context specific to Activity
     */
    public static void initPreferences(Context context) {
        if (null != context) {
            // Only launchPrefs is loaded; appContext stays null, so the ping-storage methods still
            // return early until a handler runs.
            AppLaunchMeasurementManager.launchPrefs = context.getSharedPreferences("AppLaunchPrefs", Context
                    .MODE_PRIVATE);
        }
    }

    /**
     * Requires launchPrefs to be loaded; handleForeground calls it right after loading them.
     */
    public static void removePref(String key) {
        SharedPreferences.Editor editor = AppLaunchMeasurementManager.launchPrefs.edit();
        editor.remove(key);
        editor.apply();
    }

    public static int getAppState() {
        return AppLaunchMeasurementManager.appState;
    }

    /**
     * Matches when the session's app id equals the stored master id ignoring case; false if either
     * is missing or launchPrefs is not loaded.
     */
    public static boolean isMasterSession(MeasurementSession mSession) {
        if ((null != mSession)
                && (null != AppLaunchMeasurementManager.launchPrefs)) {
            String masterId = AppLaunchMeasurementManager.launchPrefs.getString("APP_LAUNCH_MASTER_ID", null);
            if ((null != masterId) && (masterId.equalsIgnoreCase(mSession.getAppId()))) {

                return true;
            }
        }

        return false;
    }

    public static int getLaunchType() {
        return AppLaunchMeasurementManager.launchType;
    }

    public static void setLaunchType(int type) {
        AppLaunchMeasurementManager.launchType = type;
    }

    /**
     * The limit is updated first, so it takes effect even when storage cannot be trimmed yet;
     * stored pings over the new limit are cut down to the newest ones.
     */
    public static void setLaunchPingLimit(int pingLimit) {
        AppLaunchMeasurementManager.launchPingLimit = pingLimit;
        SharedPreferences sharedPreferences = null;
        if (null != AppLaunchMeasurementManager.appContext) {
            sharedPreferences = AppLaunchMeasurementManager.appContext.getSharedPreferences("AppLaunchParamsPrefs",
                    Context.MODE_PRIVATE);
            AppLaunchMeasurementManager.pingPrefs = sharedPreferences;
        }
        else {
            return;
        }
        if (null == sharedPreferences) {
            Log.e("NielsenAPPSDK",
                    "AppLaunchMeasurementManager :: setLaunchPingLimit:: Error while setting launch pings storage limit. Unable to get shared preference object.");
            return;
        }

        try {
            String pingDetails = sharedPreferences.getString("LaunchParams", null);
            if (null != pingDetails && pingDetails.length() != 0) {
                String decPingDetails = PingUtils.decode(pingDetails);
                JSONArray jsonArray = new JSONArray(decPingDetails);


                if (jsonArray.length() > AppLaunchMeasurementManager.launchPingLimit) {
                    JSONArray newJsonArray = new JSONArray();

                    // Keeps exactly limit entries, unlike storePingDetails, which leaves room for
                    // one more: 250 stored with a limit of 200 starts at 50 and keeps entries 50
                    // to 249.
                    for (
                            int i = (jsonArray.length() - AppLaunchMeasurementManager.launchPingLimit);
                            i < jsonArray.length(); i++) {
                        newJsonArray.put(jsonArray.get(i));
                    }

                    String encPingDetails = PingUtils.encode(newJsonArray.toString());
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (null != edit) {
                        edit.putString("LaunchParams", encPingDetails);
                        edit.apply();
                    }
                }
            }
        }
        catch (final Exception e){
            Log.e("NielsenAPPSDK",
                    "AppLaunchMeasurementManager :: setLaunchPingLimit:: Exception occurred" + e.getMessage());
        }
    }

    /**
     * Replaces a non-empty stored array with an encoded empty one and leaves storage as is when
     * nothing is stored. Here the exception is logged only when SdkCore reports error logging as
     * enabled.
     */
    public static void clearLaunchPingsFromStorage() {

        SharedPreferences sharedPreferences = null;
        if (null != AppLaunchMeasurementManager.appContext) {
            sharedPreferences = AppLaunchMeasurementManager.appContext.getSharedPreferences("AppLaunchParamsPrefs",
                    Context.MODE_PRIVATE);
            AppLaunchMeasurementManager.pingPrefs = sharedPreferences;
        }
        if (null == sharedPreferences) {
            return;
        }


        try {
            String pingDetails = sharedPreferences.getString("LaunchParams", null);
            if (null != pingDetails && pingDetails.length() != 0) {

                JSONArray jsonArray = new JSONArray();
                String encPingDetails = PingUtils.encode(jsonArray.toString());
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (null != edit) {
                    edit.putString("LaunchParams", encPingDetails);
                    edit.apply();
                }
            }
        }
        catch (final Exception e){
            if (SdkCore.isLogEnabled('E')) {
                Log.e("NielsenAPPSDK",
                        "AppLaunchMeasurementManager :: clearLaunchPingsFromStorage:: Exception occured" + e.getMessage());
            }
        }
    }

    /**
     * Keeps pings whose timestamp is at or after PingUtils.getCutoffTimestamp and rewrites the
     * array even when nothing was removed. An entry that is not an object or lacks a timestamp
     * throws, leaving the stored array unchanged.
     */
    public static void prunePingsBeforeCutoff() {
        SharedPreferences sharedPreferences = null;
        if (null != AppLaunchMeasurementManager.appContext) {
            sharedPreferences = AppLaunchMeasurementManager.appContext.getSharedPreferences("AppLaunchParamsPrefs",
                    Context.MODE_PRIVATE);
            AppLaunchMeasurementManager.pingPrefs = sharedPreferences;
        }
        else {
            return;
        }
        if (null == sharedPreferences) {
            Log.e("NielsenAPPSDK",
                    "AppLaunchMeasurementManager :: deleteOldPingDetails:: Error in deleting ping details as shared preferences does not exist.");
            return;
        }

        try {
            String pingDetails = sharedPreferences.getString("LaunchParams", null);
            if (null != pingDetails && pingDetails.length() != 0) {
                String decPingDetails = PingUtils.decode(pingDetails);
                JSONArray jsonArray = new JSONArray(decPingDetails);

                JSONArray newJsonArray = new JSONArray();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject pObj = (JSONObject) jsonArray.get(i);
                    if (pObj.getLong("timestamp") >= PingUtils.getCutoffTimestamp()) {
                        newJsonArray.put(pObj);
                    }
                }
                String encPingDetails = PingUtils.encode(newJsonArray.toString());
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (null != edit) {
                    edit.putString("LaunchParams", encPingDetails);
                    edit.apply();
                }
            }
        }
        catch(final Exception e) {
            Log.e("NielsenAPPSDK",
                    "AppLaunchMeasurementManager :: storePingDetails:: Exception occurred" + e.getMessage());
        }
    }

    /**
     * Runs each active session's pending task in map iteration order; called at the end of every
     * enabled foreground.
     */
    public static void executePendingTasks() {

        HashMap activeMeasurementSessions = PingUtils.getActiveSessions();
        if (null != activeMeasurementSessions) {
            Iterator<Map.Entry<String, MeasurementSession>> iterator =
                    activeMeasurementSessions.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<String, MeasurementSession> airplaySessionEntry = iterator.next();
                MeasurementSession sdkSession = airplaySessionEntry.getValue();
                if (null != sdkSession) {
                    sdkSession.getPendingTask().execute();
                }
            }
        }
    }

    /**
     * Flushes each tracker that reports a pending flush; handleForeground calls it before checking
     * the context or loading preferences.
     */
    public static void flushForegroundSessions() {

        HashMap activeMeasurementSessions = PingUtils.getActiveSessions();
        if (null != activeMeasurementSessions) {
            Iterator<Map.Entry<String, MeasurementSession>> iterator =
                    activeMeasurementSessions.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<String, MeasurementSession> sdkSessionEntry = iterator.next();
                MeasurementSession sdkSession = sdkSessionEntry.getValue();
                if (null != sdkSession) {
                    AppEventTracker trackerObj = sdkSession.getEventTracker();
                    if ((null != trackerObj) && (trackerObj.isFlushPending())) {
                        trackerObj.flush();
                    }
                }
            }
        }
    }

    /**
     * Afterwards both times read as -1, so the next foreground takes the first-launch branch.
     */
    public static void clearForegroundState() {
        if (null != AppLaunchMeasurementManager.launchPrefs) {
            SharedPreferences.Editor edit = AppLaunchMeasurementManager.launchPrefs.edit();
            edit.remove("FgStartTime");
            edit.remove("FgEndTime");
            edit.remove("isCrashed");
            edit.apply();
        }
    }

    /**
     * Sends a background event through each session's tracker; a null session map only logs a
     * warning.
     */
    public static void notifySessionsBackground() {

        HashMap activeMeasurementSessions = PingUtils.getActiveSessions();
        if (null != activeMeasurementSessions) {
            Iterator<Map.Entry<String, MeasurementSession>> iterator =
                    activeMeasurementSessions.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<String, MeasurementSession> sdkSessionEntry = iterator.next();
                MeasurementSession sdkSession = sdkSessionEntry.getValue();
                if (null != sdkSession) {
                    AppEventTracker trackerObj = sdkSession.getEventTracker();
                    if (null != trackerObj) {
                        trackerObj.sendBackgroundEvent();
                    }
                }
            }
        }
        else {
            Log.w("NielsenAPPSDK",
                    "AppLaunchMeasurementManager :: sendBackgroundEventToSDK:: Please initialise nielsen sdk before calling appInbackground() / appinForeground()");
        }
    }

    /**
     * False when launchPrefs has not been loaded, which handleForeground then treats like a
     * missing master id.
     */
    public static boolean hasMasterAppId() {
        if (null != AppLaunchMeasurementManager.launchPrefs) {
            return AppLaunchMeasurementManager.launchPrefs.contains("APP_LAUNCH_MASTER_ID");
        }
        return false;
    }


    /**
     * Writes the start or end uptime and the crash flag in one edit; apply updates the in-memory
     * preferences at once and writes to disk later. Does nothing before launchPrefs is loaded.
     */
    public static void saveForegroundState(boolean isStart, long time, boolean crashed) {
        if (null != AppLaunchMeasurementManager.launchPrefs) {
            SharedPreferences.Editor edit = AppLaunchMeasurementManager.launchPrefs.edit();
            if (isStart) {
                edit.putLong("FgStartTime", time);
            }
            else {
                edit.putLong("FgEndTime", time);
            }

            edit.putBoolean("isCrashed", crashed);
            edit.apply();
        }
    }

    /**
     * Used on a fresh process without a confirmed master id, and on every setSdkDisabled call.
     */
    public static void clearStoredState() {
        // Clear the foreground preferences and the pings stored at startup
        AppLaunchMeasurementManager.clearForegroundState();
        AppLaunchMeasurementManager.clearLaunchPingsFromStorage();
    }

    /**
     * Stores a non-empty master id. If no handler has set appContext yet, masterIdPending makes
     * the next foreground discard earlier launch state.
     */
    public static void saveMasterAppId(String appId) {
        if ((null != appId) && (!appId.isEmpty())) {
            if (null != AppLaunchMeasurementManager.launchPrefs) {
                SharedPreferences.Editor edit = AppLaunchMeasurementManager.launchPrefs.edit();
                edit.putString("APP_LAUNCH_MASTER_ID", appId);
                edit.apply();

                if (null == AppLaunchMeasurementManager.appContext) {
                    AppLaunchMeasurementManager.masterIdPending = true;
                }
            }
            else {
                Log.w("NielsenAPPSDK",
                        "AppLaunchMeasurementManager :: saveMasterAppId:: Unable to store master appId in shared preferences");
            }
        }
    }

    public static void setSdkDisabled(boolean disabled) {
        // Stored pings and foreground times are cleared on every call, for true and false alike,
        // before the flag is written.
        if (null != AppLaunchMeasurementManager.launchPrefs) {
            // Stop keeping stored pings
            AppLaunchMeasurementManager.clearStoredState();

            SharedPreferences.Editor edit = AppLaunchMeasurementManager.launchPrefs.edit();
            edit.putBoolean("SDK_DISABLED", disabled);
            edit.apply();
        }
    }

    /**
     * Same write as saveMasterAppId, but it never sets masterIdPending.
     */
    public static void replaceMasterAppId(String masterAppId) {
        if ((null != masterAppId) && (!masterAppId.isEmpty())) {
            if (null != AppLaunchMeasurementManager.launchPrefs) {
                SharedPreferences.Editor edit = AppLaunchMeasurementManager.launchPrefs.edit();
                edit.putString("APP_LAUNCH_MASTER_ID", masterAppId);
                edit.apply();
            }
            else {
                Log.w("NielsenAPPSDK",
                        "AppLaunchMeasurementManager :: replaceMasterAppId:: Unable to store master appId in shared preferences");
            }
        }
    }

    /**
     * Null when launchPrefs is not loaded or no id has been saved.
     */
    public static String getMasterAppId() {
        if (null != AppLaunchMeasurementManager.launchPrefs) {
            return AppLaunchMeasurementManager.launchPrefs.getString("APP_LAUNCH_MASTER_ID", null);
        }
        return null;
    }
}
