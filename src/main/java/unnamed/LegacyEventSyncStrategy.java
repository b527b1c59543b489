/*
 * Sends stored analytics records to the server in batches, either once the batch thresholds are
 * reached or on demand. onConsentChanged arms a delayed send, checks shouldSend and may call
 * sendData. sendData builds and sends a request and saves sequence numbers. On success it calls
 * onConsentChanged(false) again, and then it reschedules or cancels depending on how many records
 * remain. flush and the delayed sendRunnable both run sendData on the work thread queue. The
 * nested call on the success path re-enters the lock that sendData already holds, which Java's
 * synchronized allows on the same thread.
 */
package unnamed;

import com.evtetec.data.analytics.util.VisionUtils;

public final class LegacyEventSyncStrategy extends ConsentPolicy {
    public final Runnable sendRunnable;

    public LegacyEventSyncStrategy() {
        VisionUtils.logInfo("LegacyEventSyncStrategyImpl :: init : LegacyEventSyncStrategyImpl initialized");
        // The delayed runnable flushes only when records are pending and the strategy is ready, so
        // a timer that fires while idle sends nothing.
        sendRunnable = () -> trySendIfReady(this);
    }

    public final synchronized RequestBodyV2 buildRequestBody() {
        RequestBodyV2 requestBodyV2 = new RequestBodyV2();
        try {
            AppGlobals appGlobals = AppGlobals.instance;
            requestBodyV2.setGlobalProperties(appGlobals.getPropertiesFactory().createGlobalProperties(appGlobals.getAppId(), appGlobals.getContext(), appGlobals.getAppVersion(), appGlobals.getPlatform()));
            return requestBodyV2;
        } catch (Exception e) {
            VisionUtils.logError("Error in getRequestBody: " + e.getMessage());
            e.printStackTrace();
            // On failure the body is returned without global properties, and sending still goes
            // ahead.
            return requestBodyV2;
        }
    }

    public final VisionConnectionManager createRequest(boolean z, RequestBodyV2 requestBodyV2) {
        if (z) {
            AppGlobals companion = AppGlobals.instance;
            // A true flag selects GzipRequestSender; otherwise a plain VisionConnectionManager is
            // built with the same arguments.
            return new GzipRequestSender(companion.getContext(), companion.getConfig(), companion.getDataStore(), requestBodyV2, companion.getSessionId(), getUserToken(), companion.getVisionId());
        }
        AppGlobals companion2 = AppGlobals.instance;
        return new VisionConnectionManager(companion2.getContext(), companion2.getConfig(), companion2.getDataStore(), requestBodyV2, companion2.getSessionId(), getUserToken(), companion2.getVisionId());
    }

    public final boolean shouldSend(boolean z) {
        int recordCount = VisionDatabaseHelper.Statics.getRecordCount();
        if (!isReady()) {
            return false;
        }
        AppGlobals companion = AppGlobals.instance;
        // Unlimited mode lowers both thresholds to 1, so any single stored record is enough.
        int minBatchSize = companion.isUnlimited() ? 1 : companion.getConfig().getMinBatchSize();
        // With a minimum of 5, a batch size of 20 and 12 records, nothing is sent unless z is
        // true; at 20 records the batch is sent either way.
        int maxBatchSize = companion.isUnlimited() ? 1 : companion.getConfig().getBatchSize();
        // Send once both batch thresholds are reached, or on demand when anything is pending
        return recordCount >= minBatchSize && recordCount >= maxBatchSize || z && recordCount > 0;
    }

    public final void scheduleNextSend(boolean z) {
        // Without the force flag, an already queued runnable is left alone, so repeated calls from
        // here do not add further timers.
        if (!z && VisionWorkThread.Companion.hasTaskInMainThread(sendRunnable)) {
            return;
        }
        // The interval is configured in seconds and converted to milliseconds, so 30 becomes
        // 30000.
        long flushIntervalSeconds = AppGlobals.instance.getConfig().getFlushIntervalSeconds() * 1000L;
        VisionWorkThread.Companion.executeLater(sendRunnable, flushIntervalSeconds, true);
    }

    public final synchronized void sendData(boolean z, boolean z2) {
        VisionUtils.logInfo("--startSendingData");
        refreshState();
        AppGlobals appGlobals = AppGlobals.instance;
        // Nothing is sent until config has arrived and the SDK is initialized, although
        // refreshState above has already run.
        if (!appGlobals.isConfigReceived()) {
            return;
        }
        if (!appGlobals.isInitialized()) {
            return;
        }
        RequestBodyV2 requestBodyV2 = this.buildRequestBody();
        try {
            VisionConnectionManager request = this.createRequest(z2, requestBodyV2);
            int code = request.startSendingData(appGlobals.getContext(), appGlobals.getConfig(), requestBodyV2, z);
            VisionDatabaseHelper.Statics visionDatabaseHelper = VisionDatabaseHelper.Statics;
            visionDatabaseHelper.saveLatestAppSeqNo(appGlobals.getContext());
            visionDatabaseHelper.saveLatestSeqNo(appGlobals.getContext(), (int) appGlobals.getEventSequence().get());
            VisionConnectionManager.RequestFactory instance = VisionConnectionManager.Companion.getRequestFactory();
            // Success reloads the records and re-enters onConsentChanged, which may send the next
            // batch at once.
            if (instance.isSuccessCode(code)) {
                visionDatabaseHelper.reloadRecordsFromDB();
                this.onConsentChanged(false);
            } else if (instance.isUnauthorized(code)) {
                // An unauthorized reply passes "vision" to handleUnauthorized and forces a config
                // fetch when a scheduler exists.
                this.handleUnauthorized("vision");
                ConfigScheduler scheduler = appGlobals.getConfigState().getScheduler();
                if (scheduler != null) {
                    scheduler.fetchConfig(true);
                }
            }
            // Remaining records re-arm the timer with force, which bypasses the already-queued
            // check; an empty store cancels the timer.
            if (visionDatabaseHelper.getRecordCount() > 0) {
                this.scheduleNextSend(true);
            } else {
                this.cancelScheduled();
            }
        } catch (Exception e2) {
            // A thrown exception or Error skips the reschedule step above; stack traces are
            // printed only in debug mode.
            VisionUtils.logError("error setting HEADERS: " + e2.getMessage());
            if (!VisionUtils.isDebugEnabled()) {
                return;
            }
            e2.printStackTrace();
        } catch (Error e3) {
            VisionUtils.logError("error: " + e3.getMessage());
            if (!VisionUtils.isDebugEnabled()) {
                return;
            }
            e3.printStackTrace();
        }
    }

    @Override
    public void flush(EventSyncStrategy.Callback2 callback) {
        // A flush always sends with the first flag true and without gzip, then notifies the
        // callback if one was given.
        VisionWorkThread.Companion.executeInThreadQueue(() -> flushAndNotify(this, callback));
    }

    public static void flushAndNotify(LegacyEventSyncStrategy strategy, EventSyncStrategy.Callback2 callback) {
        strategy.sendData(true, false);
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void cancelScheduled() {
        VisionWorkThread.Companion.removeCallbacks(this.sendRunnable);
    }

    @Override
    public void onConsentChanged(boolean z) {
        this.scheduleNextSend(false);
        if (!this.shouldSend(z)) {
            return;
        }
        this.sendData(z, z);
    }

    public static void trySendIfReady(LegacyEventSyncStrategy strategy) {
        if (VisionDatabaseHelper.Statics.getRecordCount() > 0 && strategy.isReady()) {
            strategy.flush(null);
        }
    }
}
