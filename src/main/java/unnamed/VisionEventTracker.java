/*
 * Gates, classifies and logs analytics event builders, keeping all state in AppGlobals.INSTANCE
 * and the analytics SharedPreferences. track drops events when not initialized or when tracking is
 * restricted. It then, by builder type, registers a guest-reset callback, stamps reference ids
 * into the shared config, or passes the builder to handleEvent. handleEvent checks the session
 * timeout before logEvent, which serializes the builder with session metadata and sends the JSON
 * through AnalyticsTracker3. enqueueEvent runs session events through dispatchEvent on the
 * work-thread queue.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.evtetec.data.analytics.util.VisionUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * The class has no fields, so the synchronized logEvent locks only the instance it is called on.
 */
public final class VisionEventTracker {


    /**
     * Callback body for user_info events. It resets shared session data, then gets a UserInfo2:
     * the builder itself if it is one, otherwise BuilderClassifier's conversion. It copies that
     * into the guest fields, and a null conversion leaves only the reset done.
     */
    public static void flushGuestFields(EventBuilder3 listener, VisionEventTracker callback){
        listener.getClass();
        callback.getClass();
        AppGlobals.INSTANCE.getVisionAnalytics().resetSessionData();
        UserInfo2 userInfo = null;
        if(listener instanceof  UserInfo2) {
            userInfo = (UserInfo2) listener;
        } else {
            userInfo = BuilderClassifier.INSTANCE.toUserInfo(listener);
        }

        if(userInfo != null){
            callback.updateGuestFields(userInfo);
        }
    }

    public static void dispatchEvent(SessionEvent2 event, VisionEventTracker tracker, String sessionType) {
        event.getClass();
        tracker.getClass();
        sessionType.getClass();
        // system_session_end skips handleEvent and its timeout check, which could call
        // startSession before the end event is logged; every other event goes through handleEvent.
        if(ObjectEquality.areEqual("system_session_end", event.getEventName())) {
            tracker.logEvent(event, AppGlobals.INSTANCE.getClockType());
        } else {
            tracker.handleEvent(event);
        }

        // Runs after logging on either path and begins a session whenever AppGlobals reports none
        // active.
        tracker.startSessionIfNeeded(sessionType);
    }

    /**
     * Compares SystemClock.elapsedRealtime with the stored last-activity time, so that value must
     * come from the same clock; the timeout is configured in seconds. Example: timeout 1800 gives
     * 1,800,000 ms, and a last activity at 1,000,000 with now at 2,900,000 differs by 1,900,000,
     * so the session is expired.
     */
    public final boolean isSessionExpired(){
        long currentTime = SystemClock.elapsedRealtime();
        long lastOpenedTime = AppGlobals.INSTANCE.getLastActivityTime();
        long duration = AppGlobals.INSTANCE.getConfiguration().getSessionTimeout() * 1000L;
        boolean isSessionExpired = currentTime - lastOpenedTime > duration;
        // A true result resets the last-activity time to now, so the call has a side effect and an
        // immediate second call returns false.
        if(isSessionExpired){
            AppGlobals.INSTANCE.setLastActivityTime(SystemClock.elapsedRealtime());
        }
        return isSessionExpired;

    }

    public final void flushIfBackground(EventBuilder3 event) {
        if (
                ObjectEquality.areEqual("system_background", event.getEventName()) ||
                ObjectEquality.areEqual("system_end", event.getEventName())) {
            AppGlobals.INSTANCE.getVisionAnalytics().flushEvents();
        }
    }

    /**
     * A missing preference reads as an empty string, which is treated the same as an expired id.
     */
    public final String getAnonymousId(){
        SharedPreferences prefs = AppGlobals.INSTANCE.getVisionAnalytics().getPreferences();
        String anonymousId = prefs.getString("Vision Anonymous Id", "");
        // A fresh random UUID replaces the id when none is stored or when isAnonymousIdExpired
        // reports it too old.
        if(isAnonymousIdExpired() || anonymousId.length() == 0){
            String newId = VisionUtils.INSTANCE.randomUuid().toString();
            newId.getClass();
            prefs.edit().putString("Vision Anonymous Id", newId).apply();
            // Stores the creation time in wall-clock millis so isAnonymousIdExpired can measure
            // the id's age; both writes use apply and so commit asynchronously.
            prefs.edit().putLong("Timestamp_vision_anonymous_id", System.currentTimeMillis()).apply();
            return newId;
        }
        anonymousId.getClass();
        return anonymousId;
    }

    /**
     * An absent key reads as false, and logEvent then accepts builders even when isValid fails.
     */
    public final boolean isConfigSet(){
        return AppGlobals.INSTANCE.getVisionAnalytics().getPreferences().getBoolean("key_config_set", false);
    }

    /**
     * The timeout check and any new session come before logging, so an event arriving after a
     * timeout is logged after startSession(true) has run.
     */
    public final void handleEvent(EventBuilder3 event) {
        event.getClass();
        AppGlobals.INSTANCE.getVisionAnalytics().checkSessionTimeout();

        if(isSessionExpired()){
            AppGlobals.INSTANCE.getVisionAnalytics().startSession(true);
        }

        if(!AppGlobals.INSTANCE.isPendingEntryHandled() && AppGlobals.INSTANCE.getCurrentLifecycleEvent() != null) {
            Map.Entry leaveEvent = AppGlobals.INSTANCE.getCurrentLifecycleEvent();
            leaveEvent.getClass();

            // == compares identity, so only the exact builder stored as the pending lifecycle
            // entry's value clears that entry. Every branch logs the event once, so the entry
            // decides only whether it is cleared.
            if (leaveEvent.getValue() == event) {
                logEvent(event, AppGlobals.INSTANCE.getClockType());
                AppGlobals.INSTANCE.setCurrentLifecycleEvent(null);
            } else {
                logEvent(event, AppGlobals.INSTANCE.getClockType());
            }
        } else {
            logEvent(event, AppGlobals.INSTANCE.getClockType());
        }

    }

    /**
     * Synchronization keeps the stamping, sending and follow-up checks of one event from
     * interleaving with another call on the same tracker.
     */
    public final synchronized void logEvent(EventBuilder3 eventBuilder, String clockType) {
        eventBuilder.getClass();
        clockType.getClass();

        // A valid builder is always logged. An invalid one is logged only while no config has been
        // stored; otherwise it is rejected with an error.
        if (eventBuilder.isValid() || !isConfigSet()) {
            EventMetadata extras = new EventMetadata();
            extras.setSessionId(AppGlobals.INSTANCE.getSessionId());
            // Only accepted events take a number from the shared counter, so rejected builders
            // don't consume one.
            extras.setSequenceNumber(AppGlobals.INSTANCE.getEventSequence().incrementAndGet());
            extras.setCreatedAt(eventBuilder.createdAt);
            String eventJson = eventBuilder.toJson(extras);

            AnalyticsTracker3 tracker = new AnalyticsTracker3();
            eventJson.getClass();

            tracker.trackEvent(
                    eventJson,
                    AppGlobals.INSTANCE.getVisionAnalytics().isDataCollectionEnabled(),
                    AppGlobals.INSTANCE.getContext(),
                    AppGlobals.INSTANCE.getSessionId(),
                    AppGlobals.INSTANCE.getSessionStartTime(),
                    AppGlobals.INSTANCE.getVisionAnalytics().getEventTag(),
                    null,
                    eventBuilder.isMediaEvent());

            // The String switch throws NullPointerException if the event name is null. These four
            // lifecycle names flush the queue right after the event is handed over.
            switch (eventBuilder.getEventName()) {
                case "system_end":
                case "system_background":
                case "system_foreground":
                case "system_session_end":
                    AppGlobals.INSTANCE.getVisionAnalytics().flushEvents();
                    break;
            }

            // Repeats the timeout check after sending, so it also runs when logEvent is called
            // directly, as dispatchEvent does for system_session_end.
            AppGlobals.INSTANCE.getVisionAnalytics().checkSessionTimeout();

            if (isSessionExpired()) {
                AppGlobals.INSTANCE.getVisionAnalytics().startSession(true);
            }

            flushIfBackground(eventBuilder);
        } else {
            VisionUtils.logError("Unable to log " + eventBuilder.getClass().getSimpleName() + ". Missing required parameters.");
        }
    }

    /**
     * The session type must be non-null even when the event is null, and a null event is then
     * ignored. The lambda captures this tracker and runs dispatchEvent later on the work-thread
     * queue, so this returns before the event is logged.
     */
    public final void enqueueEvent(String str, SessionEvent2 event) {
        str.getClass();
        if (event != null) {
            String sessionType = str;
            VisionWorkThread.Companion.executeInThreadQueue(() -> dispatchEvent(event, this, sessionType));
        }
    }

    /**
     * The event is dropped silently when AppGlobals is not initialized; with tracking restricted,
     * only a debug message is logged.
     */
    public final void track(EventBuilder3 eventBuilder) {
        eventBuilder.getClass();

        if (AppGlobals.INSTANCE.isInitialized()) {
            if (AppGlobals.INSTANCE.isTrackingRestricted()) {
                VisionUtils.logDebug("Event Ignored. Restricted Tracking Flag Set to true");
            } else {

                // Under low memory, garbage collection is requested and queued events are flushed
                // before this event continues.
                if (VisionUtils.INSTANCE.isLowMemory()) {
                    VisionUtils.logInfo("Device has low memory: flush queue");
                    VisionUtils.INSTANCE.requestGarbageCollection();
                    AppGlobals.INSTANCE.getVisionAnalytics().flushEvents();
                }
                // The wall-clock timestamp is added before any branch below logs the builder.
                if (AppGlobals.INSTANCE.isEventTimestampEnabled()) {
                    eventBuilder.put("event_log_timestamp", System.currentTimeMillis());
                }

                // A builder of none of these types is rejected with an error and never logged.
                if (
                        eventBuilder instanceof AnalyticsPayload ||
                        eventBuilder instanceof ReferencedEventBuilder ||
                        eventBuilder instanceof ContentEventBuilder ||
                        eventBuilder instanceof SessionEvent2 ||
                        eventBuilder instanceof UserInfo2 ||
                        eventBuilder instanceof PropertyBag) {

                    // System events other than background and end fall past this chain to the
                    // handleEvent call below; background and end are handled, flushed and returned
                    // early.
                    if (BuilderClassifier.INSTANCE.isSystemEvent(eventBuilder)) {
                        if(
                                ObjectEquality.areEqual("system_background", eventBuilder.getEventName()) ||
                                ObjectEquality.areEqual("system_end", eventBuilder.getEventName()) ||
                                AnalyticsPayload.Companion.isNamed(eventBuilder, "system_background") ||
                                AnalyticsPayload.Companion.isNamed(eventBuilder, "system_end")
                            ) {
                            handleEvent(eventBuilder);
                            AppGlobals.INSTANCE.getVisionAnalytics().flushEvents();
                            return;

                        }
                    } else if(
                            eventBuilder instanceof UserInfo2 ||
                            AnalyticsPayload.Companion.isNamed(eventBuilder, "user_info")) {

                        // Reset guest info and session metadata if user_info is fired
                        VisionAnalytics.Callback2 callback1 =
                                () -> flushGuestFields(eventBuilder, this);

                        // The user_info builder never reaches handleEvent; its data is applied
                        // only when the analytics instance runs the registered callback.
                        AppGlobals.INSTANCE.getVisionAnalytics().addCallback(callback1);
                        return;

                    } else if(eventBuilder instanceof ReferencedEventBuilder) {
                        // With reference tracking disabled, referenced events are dropped entirely
                        // rather than logged without a reference.
                        if (!AppGlobals.INSTANCE.isReferenceTrackingEnabled()) {
                            return;
                        }
                        SendConfig sendConfig = AppGlobals.INSTANCE.getConfig();
                        String referenceId = ((ReferencedEventBuilder) eventBuilder).getReferenceId();
                        // A null reference id is stored as an empty string.
                        sendConfig.setReferenceId(referenceId != null ? referenceId : "");
                        sendConfig.setReferenceEvent(eventBuilder.getEventName());
                    } else {

                        // For media events, the reference id is the first of these that applies: a
                        // non-blank media_session_id, the asset's existing action session, a newly
                        // started one, or a random UUID. A blank media_id goes straight to a
                        // random UUID. Example: a blank media_session_id, media_id "a1", no
                        // existing action session and startActionSession returning "s9" give "s9".
                        if (eventBuilder instanceof PropertyBag && eventBuilder.isMediaEvent()) {
                            String tag = (String) eventBuilder.get("media_session_id");

                            if(tag == null){
                                tag = "";
                            }


                            if (kotlin.text.StringsKt.isBlank(tag)) {
                                String assetId = (String) eventBuilder.get("media_id");

                                if(assetId == null){
                                    assetId = "";
                                }

                                if (!kotlin.text.StringsKt.isBlank(assetId)) {
                                    String actionSessionId = AppGlobals.INSTANCE.getVisionAnalytics().getActionSession(assetId);
                                    if (actionSessionId == null) {
                                        actionSessionId =  "";
                                    }
                                    String sessionId = "";
                                    if(kotlin.text.StringsKt.isBlank(actionSessionId)){
                                        String startedSessionId = AppGlobals.INSTANCE.getVisionAnalytics().startActionSession(assetId);
                                        if(startedSessionId != null){
                                            sessionId = startedSessionId;
                                        }
                                    } else {
                                        sessionId = actionSessionId;
                                    }
                                    if (!kotlin.text.StringsKt.isBlank(sessionId)) {
                                        tag = sessionId;
                                    } else {
                                        String string = VisionUtils.INSTANCE.randomUuid().toString();
                                        string.getClass();
                                        tag = string;
                                    }
                                } else {
                                    String string2 = VisionUtils.INSTANCE.randomUuid().toString();
                                    string2.getClass();
                                    tag = string2;
                                }
                            }
                            AppGlobals.INSTANCE.getConfig().setReferenceId(tag);
                            AppGlobals.INSTANCE.getConfig().setReferenceEvent(eventBuilder.getEventName());
                        }
                    }
                    handleEvent(eventBuilder);
                } else {
                    VisionUtils.logError("Unknown or invalid subclass of VisionBuilder detected.");
                    return;
                }

                return;
            }
        }
    }

    /**
     * A missing timestamp reads as 0 and never counts as expired. Otherwise the id expires once
     * its wall-clock age in milliseconds passes the fixed threshold, so changes to the device
     * clock shift the result.
     */
    public final boolean isAnonymousIdExpired(){
        SharedPreferences prefs = AppGlobals.INSTANCE.getVisionAnalytics().getPreferences();
        long timeStamp =  prefs.getLong("Timestamp_vision_anonymous_id", 0L);
        long now = System.currentTimeMillis();
        long millis =  now - timeStamp;
        return timeStamp !=0L && millis > 34186669833L;
    }

    public final void startSessionIfNeeded(String eventName) {
        if (!AppGlobals.INSTANCE.isSessionActive()) {
           AppGlobals.INSTANCE.beginSession();
        }

    }

    /**
     * Appends each guest id with its type and primary flag and each subscription id with its type,
     * then overwrites the single-valued subscriber fields.
     */
    public final void updateGuestFields(UserInfo2 userInfo) {
        userInfo.getClass();
            for(GuestIdProperties item : userInfo.getGuestIds()){
                String id = item.getId();
                String str = item.getType();
                boolean primary = item.isPrimary();

                AppGlobals.INSTANCE.getGuestFields().addGuestId(id, str, primary);
            }
            for(SubscriptionIdProperties item : userInfo.getSubscriptionIds()){
                String id = item.getValue();
                String str = item.getType();
                AppGlobals.INSTANCE.getGuestFields().addSubscriptionId(id, str);
            }

        AppGlobals.INSTANCE.getGuestFields().setAffiliate(userInfo.getUserAffiliate());
        AppGlobals.INSTANCE.getGuestFields().setMvpdShortName(userInfo.getUserMvpdShortName());
        AppGlobals.INSTANCE.getGuestFields().setMvpdName(userInfo.getUserMvpdName());
        AppGlobals.INSTANCE.getGuestFields().setSubscriberType(userInfo.getUserSubscriberType());
        AppGlobals.INSTANCE.getGuestFields().setAccessMethod(userInfo.getUserAccessMethod());
        AppGlobals.INSTANCE.getGuestFields().setDisneyPlusBundle(userInfo.isBundleSubscriber());
        AppGlobals.INSTANCE.getGuestFields().setDssIds(userInfo.getUserDssIds());
        // getAnonymousId may create and persist a new id here if the stored one is missing or
        // expired.
        String anonymousId = getAnonymousId();
        AppGlobals.INSTANCE.getGuestFields().setAnonymousId(anonymousId);

        VisionUtils.logDebug("Fetch guest fields:::::::::: " + userInfo);
    }

}
