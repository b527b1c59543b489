/*
 * Wraps a MeasurementSession behind a public media API: play, loadMetadata, setPlayheadPosition,
 * sendId3, stop, end and close. Most calls first record themselves in the EventLogger unless
 * disabled is set, then forward to the session, catch exceptions and log SUCCESS or FAILED. The
 * constructor turns the app info JSON into a string and runs initialize. initialize builds the
 * session and, only when the session reports itself initialized, creates the PlaybackMonitor,
 * registers the volume, idle-mode and time-change receivers and the shared lifecycle observer, and
 * starts the event logger. Media calls made after a failed initialize, or after stop kills the
 * session, find sdk null and only log an error. Teardown runs on CloseThread, which releases the
 * monitor, shuts the session down and unregisters the receivers.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;
import android.util.Pair;

import java.io.Closeable;

import org.json.JSONObject;

/**
 * Provides interface for embedding Nielsen into application or media player
 * including start and stop of media.
 */
public class NielsenAppSdk implements ConfigStore.Listener, Closeable {
    /**
     * Holds reference to the application context.
     */
    public Context appContext = null;

    /**
     * When true, the API calls skip recording to the event logger; the constructor starts it as
     * false and nothing here sets it to true.
     */
    public boolean disabled;

    /**
     * Lifecycle observer to track application background/foreground
     */
    public static NielsenAppStateObserver lifecycleObserver;

    /**
     * Receiver to track volume change.
     */
    public VolumeReceiver volumeReceiver = null;
    /**
     * Created only when isIdleModeEnabled returns true, and CloseThread unregisters it under the
     * same check.
     */
    public IdleModeReceiver idleModeReceiver = null;
    /**
     * Registered on every successful initialize; updateSdk hands a replacement session to it.
     */
    public TimeChangeReceiver timeChangeReceiver = null;

    /**
     * Background thread to close SDK without blocking application UI.
     */
    public CloseThread closeThread = null;

    /* Reference to sdk instance. */
    public MeasurementSession sdk = null;

    /**
     * Null until initialize succeeds. It is dropped when CAT logging is disabled or on close, and
     * recreated when CAT logging is enabled again.
     */
    public EventLogger eventLogger;

    /**
     * PlaybackMonitor that belongs to the SDK and is created here.
     */
    public PlaybackMonitor playbackMonitor = null;

    /**
     * Exceptions and Errors from initialize are caught here, so construction does not throw them;
     * they are only logged if a session was already created.
     */
    public NielsenAppSdk(final Context context,
            final JSONObject appInfo,
            final EventCallback eventCallback) {
        this.disabled = false;
        final String params;
        // JSONObject.length() counts keys, so an empty object {} is treated the same as null, and
        // initialize then fails on the null string.
        if (appInfo != null && appInfo.length() > 0) {
            params = appInfo.toString();
        } else {
            params = null;
        }

        boolean success = false;
        try {
            success = initialize(context, params, eventCallback);
        } catch (Exception ex) {
            // The failure may come after createSdk has run, so the session's own logger is used
            // when it exists.
            if (null != this.sdk) {
                this.sdk.log('E', "Nielsen AppSDK: constructor API - EXCEPTION : %s ", ex.getMessage());
            }
        } catch (Error er) {
            if (null != this.sdk) {
                this.sdk.log('E', "Nielsen AppSDK: constructor API - ERROR : %s ", er.getMessage());
            }
        } finally {
            // Runs whether initialize returned true, returned false or threw, so every
            // construction logs one outcome line when a session exists.
            if (null != this.sdk) {
                this.sdk.log('D', "Nielsen AppSDK: constructor API - %s ", success ? "SUCCESS" : "FAILED");
            }
        }
    }

    /**
     * Process-wide, since the field is static; null until some instance registers it.
     */
    public static NielsenAppStateObserver getLifecycleObserver() {
        return lifecycleObserver;
    }

    /**
     * Sets up a lifecycle observer for app background/foreground state; when AndroidX is available
     * this enables auto-detection of the app lifecycle.
     * @param appContext context
     */
    public static void registerLifecycleObserver(final Context appContext) {
        if (appContext != null) {
            // The observer is static, so only the first instance with a valid context registers
            // it; later instances only log.
            if (lifecycleObserver == null) {
                Log.i("NielsenAPPSDK", "Registering LifeCycleObserver for App Background/Foreground auto-detection");
                try {
                    lifecycleObserver = NielsenAppStateObserver.getInstance();
                    lifecycleObserver.register(appContext.getApplicationContext());
                } catch (final Exception e) {
                    // Any exception means SDK can not be monitored with life cycle observer.
                    Log.w("NielsenAPPSDK", "AndroidX LifecycleObserver can not be observed. Please use androidx dependency to activate SDK auto-detection of app background/foreground state.");
                } catch (final Error error) {
                    // Catching Error as well as Exception covers lifecycle classes missing at
                    // runtime (a NoClassDefFoundError is an Error), so setup continues without
                    // background/foreground detection.
                    Log.w("NielsenAPPSDK", "AndroidX LifecycleObserver can not be observed. Please use androidx dependency to activate SDK auto-detection of app background/foreground state.");
                }
            } else {
                Log.i("NielsenAPPSDK", "LifeCycleObserver is already registered");
            }
        } else {
            Log.w("NielsenAPPSDK", "Failed to register the LifeCycleObserver as the application context object is invalid");
        }
    }

    /**
     * Sets the SDK log level.
     *
     * @param logLevel chosen log level
     */
    public static void setLogLevel(final char logLevel) {
        LogCollector.setLogLevel(logLevel);
    }

    /**
     * Used to gate the android.util.Log calls that are made when no session exists to log through.
     */
    public static boolean isLogEnabled(final char logLevel) {
        return LogCollector.isLogLevelEnabled(logLevel);
    }

    /**
     * Appsdk API - Closes the SDK on a background thread.
     */
    @Override
    public void close() {
        try {
            // Close SDK in background thread so not to block UI.
            if (closeThread != null && !closeThread.isAlive()) {
                closeThread.start();
            }
        } catch (IllegalThreadStateException ex) {
            if (null != sdk) {
                sdk.log('I', "IllegalThreadStateException occurred while starting sdk close thread. %s", ex.getLocalizedMessage());
            }
        } catch (Exception e) {
            if (null != sdk) {
                sdk.log('I', "Exception occurred while starting sdk close thread. %s ", e.getLocalizedMessage());
            }
        }
    }

    public void end() {
        // Local copies keep referring to the same objects even if CloseThread or stop clears the
        // fields during this call.
        final EventLogger eventLogger = this.eventLogger;
        final MeasurementSession sdk = this.sdk;
        if (eventLogger != null && !this.disabled) {
            eventLogger.logEvent("end");
        }

        // Stays false unless the session reports success, so a null session and a thrown exception
        // both log FAILED.
        boolean ended = false;
        try {
            if (sdk == null) {
                if (NielsenAppSdk.isLogEnabled('E')) {
                    Log.e("NielsenAPPSDK", "end API - Failed initialization");
                }
            } else {
                ended = sdk.end();
            }
        } catch (Exception ex) {
            if (null != sdk) {
                sdk.log('E', "end API - EXCEPTION : %s ", ex.getMessage());
            }
        } finally {
            if (null != sdk) {
                sdk.log('I', "end API. %s", ended ? "SUCCESS" : "FAILED");
            }
        }
    }

    /**
     * Appsdk API - Receives ID3 string
     */
    public void sendId3(final String id3Tag) {
        final EventLogger eventLogger = this.eventLogger;
        final MeasurementSession sdk = this.sdk;
        if (eventLogger != null && !this.disabled) {
            eventLogger.logEventWithData("sendID3", id3Tag);
        }

        boolean sentId3 = false;
        // Null and empty tags are rejected here and never reach the session.
        final boolean invalidId3Tag = id3Tag == null || id3Tag.isEmpty();
        try {
            if (null != sdk) {
                sdk.log('I', "sendId3  ID3 tag %s ", invalidId3Tag ? "EMPTY" : id3Tag);
            }

            if (sdk == null) {
                if (NielsenAppSdk.isLogEnabled('E')) {
                    Log.e("NielsenAPPSDK", "sendID3 API - Failed initialization");
                }
            } else if (invalidId3Tag) {
                sdk.logWithFlag(8, 'E', "sendID3 API - FAILED; ID3 tag empty or null");
            } else {
                // The result comes only from the session; the tag is passed through as given.
                sentId3 = sdk.sendId3(id3Tag);
            }
        } catch (Exception ex) {
            if (null != sdk) {
                sdk.log('E', "sendID3 API - EXCEPTION : %s ", ex.getMessage());
            }
        } finally {
            if (null != sdk) {
                sdk.log('I', "sendID3 API. %s", sentId3 ? "SUCCESS" : "FAILED");
            }
        }
    }

    /**
     * @param playheadPosition current playhead position
     */
    public void setPlayheadPosition(long playheadPosition) {
        // Unlike the other calls, this one reads the eventLogger and sdk fields directly instead
        // of local copies.
        if (eventLogger != null && !this.disabled) {
            eventLogger.logEventWithValue("setPlayheadPosition", playheadPosition);
        }

        boolean success = false;
        try {
            if (sdk == null) {
                if (NielsenAppSdk.isLogEnabled('E')) {
                    Log.e("NielsenAPPSDK", "setPlayheadPosition API - Failed initialization");
                }
            } else if (sdk.setPlayheadPosition(playheadPosition)) {
                success = true;
            }
        } catch (Exception ex) {
            if (null != sdk) {
                sdk.log('E', "setPlayheadPosition API - EXCEPTION : %s ", ex.getMessage());
            }
        } finally {
            if (this.sdk != null) {
                this.sdk.log('I', "setPlayheadPosition API. %s", success ? "SUCCESS" : "FAILED");
            }
        }
    }

    /**
     * Appsdk API - Stops measurement; releases the SDK instance when it reports being killed.
     */
    public void stop() {
        final EventLogger eventLogger = this.eventLogger;
        // Not final, because it is cleared below when the session reports being killed.
        MeasurementSession sdk = this.sdk;
        String stopSDK = "";
        String logStatement = "FAILED";
        if (eventLogger != null && !this.disabled) {
            eventLogger.logEvent("stop");
        }

        if (null != sdk) {
            sdk.log('I', "stop");
        }

        boolean killed = false;
        boolean success = false;
        try {
            if (sdk == null) {
                if (NielsenAppSdk.isLogEnabled('E')) {
                    Log.e("NielsenAPPSDK", "stop API - Failed initialization");
                }
            } else {
                // The pair is (success, killed). A null pair leaves both false, so the result is
                // logged as FAILED.
                final Pair<Boolean, Boolean> pair = sdk.stop();
                if (null != pair) {
                    success = pair.first;
                    killed = pair.second;
                    if (success) {
                        if (killed) {
                            // With both the field and the local cleared, later API calls take the
                            // failed-initialization branch, and the finally block below writes no
                            // outcome line because the local is null.
                            this.sdk = sdk = null; // Set the SDK instance reference to null if the SDK is killed.
                            if (null != playbackMonitor) {
                                // The monitor belongs to the killed session and is closed with it.
                                playbackMonitor.close();
                                playbackMonitor = null;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            if (null != sdk) {
                sdk.log('E', "stop API - EXCEPTION : %s ", ex.getMessage());
            }
        } finally {
            if (killed) {
                stopSDK = " - KILLED"; // append to the log message
            }

            // For example, success with killed gives "SUCCESS - KILLED", and failure without a
            // kill gives "FAILED".
            logStatement = success ? ("SUCCESS" + stopSDK) : ("FAILED" + stopSDK);
            if (null != sdk) {
                sdk.log('I', "stop API. %s", logStatement);
            }
        }
    }

    /**
     * Returns true here, so initialize registers the idle receiver and CloseThread unregisters it.
     * The method is public and not final, so a subclass can change both at once.
     */
    public boolean isIdleModeEnabled() {
        return true;
    }

    public void loadMetadata(final JSONObject metaData) {
        boolean success = false;
        try {
            final String metaDataString;
            // As in the constructor, {} and null both become a null string, which loadMetadataJson
            // rejects with false.
            if (metaData != null && metaData.length() > 0) {
                metaDataString = metaData.toString();
            } else {
                metaDataString = null;
            }
            success = loadMetadataJson(metaDataString);
        } catch (Exception ex) {
            if (null != sdk) {
                sdk.log('E', "loadMetadata API - EXCEPTION : %s ", ex.getMessage());
            }
        } finally {
            if (null != sdk) {
                sdk.log('I', "loadMetadata API - %s ", success ? "SUCCESS" : "FAILED");
            }
        }
    }

    /**
     * Loads metadata into the SDK.
     *
     * @param metaDataString metadata JSON
     * @return true if the metadata was loaded
     */
    public boolean loadMetadataJson(final String metaDataString) {
        // The raw string is recorded before validation, so null or empty metadata is still logged
        // as an event.
        if (eventLogger != null && !this.disabled) {
            eventLogger.logEventWithData("loadMetadata", metaDataString);
        }

        final boolean invalidMetaData = metaDataString == null || metaDataString.isEmpty();
        if (null != sdk) {
            this.sdk.log('D', "Nielsen AppSDK: loadMetadata API - %s ", invalidMetaData ? "EMPTY" : metaDataString);
        }

        if (sdk == null) {
            if (NielsenAppSdk.isLogEnabled('E')) {
                Log.e("NielsenAPPSDK", "Nielsen AppSDK: loadMetadata API - Failed initialization");
            }
            return false;
        } else if (invalidMetaData) {
            sdk.log('E', "Nielsen AppSDK: loadMetadata API - Metadata JSON empty or null");
            return false;
        }

        // Reached only with a live session and non-empty text; the session's own result is
        // returned.
        return sdk.loadMetadata(metaDataString);
    }

    /**
     * Initialize this instance.
     *
     * @param context       context
     * @param appInfo       appInfo
     * @param eventCallback eventCallback
     * @return true if the initialization is successful, false otherwise.
     */
    public boolean initialize(final Context context,
            final String appInfo,
            final EventCallback eventCallback) {

        boolean success = false;
        try {
            // Check if App Info and Context information is available to proceed with the SDK initialization.
            if (null != appInfo && !appInfo.isEmpty() && null != context) {
                // Receivers are registered on the application context, so they stay registered
                // until CloseThread unregisters them from that same context.
                this.appContext = context.getApplicationContext();
                sdk = createSdk(context, appInfo, eventCallback, this);
                sdk.log('D', "Nielsen AppSDK: constructor API - %s ", appInfo);

                // Created before the initialized check, so the finally block's close() can shut
                // down a session that was created but failed to initialize.
                closeThread = new CloseThread();
                if (sdk.isInitialized()) {
                    // This instance is passed both as the owner and as the config listener.
                    playbackMonitor = createPlaybackMonitor(this, sdk, appContext, appInfo, eventCallback, this);

                    // At this point the SDK is in a functional state and we set the
                    // necessary listeners.

                    sdk.setPlaybackMonitor(playbackMonitor);

                    // Register for volume change updates.
                    IntentFilter intentFilter = createIntentFilter();
                    intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                    volumeReceiver = createVolumeReceiver(sdk, appContext);
                    // Registered on appContext, not on the passed-in context; CloseThread
                    // unregisters it through appContext too.
                    this.appContext.registerReceiver(volumeReceiver, intentFilter);

                    // Register for device idle mode changes.
                    if (isIdleModeEnabled()) {
                        registerIdleModeReceiver();
                    }

                    registerTimeChangeReceiver();

                    // Static and shared, so this registers only for the first successfully
                    // initialized instance.
                    registerLifecycleObserver(appContext); // App State Observer for app state (background/foreground) detection and notify

                    /**
                     * Initialize and start the event logger
                     */
                    eventLogger = new EventLogger(this.sdk);
                    // Started after all receivers are registered. onCatLoggingEnabled can later
                    // create its own logger if this one has been dropped.
                    eventLogger.start();
                    success = true;
                } else {
                    if (NielsenAppSdk.isLogEnabled('E')) {
                        Log.e("NielsenAPPSDK", "Nielsen AppSDK: constructor API - FAILED; initialization failed");
                    }
                }
            }
        } finally {
            // Check if the SDK is successfully initialized or NOT for appropriate logging.
            if (success) {
                // The message logger and reporter may be absent, so each is checked separately
                // before reporting.
                if (null != sdk) {
                    if (sdk.getMessageLogger() != null) {
                        sdk.getMessageLogger().logMessage(0, "App SDK was successfully initiated");
                    }

                    if (sdk.getMessageReporter() != null) {
                        sdk.getMessageReporter().reportMessage(0, "App SDK was successfully initiated");
                    }

                    // The session's init task runs only on success, after the monitor, receivers
                    // and event logger are in place.
                    sdk.getInitTask().execute();
                }
            } else {
                // Runs on every failure, including an exception from the try block. That exception
                // still propagates afterwards and is caught by the constructor.
                close();
            }
        }

        return success;
    }

    @Override
    public void onCatLoggingEnabled() {
        // Does nothing without a session. An existing logger is reset and re-enabled rather than
        // replaced; otherwise a new one is created and started.
        if (this.sdk != null) {
            this.sdk.log('D', "CAT logging is enabled ! ");
            if (eventLogger != null) {
                eventLogger.reset();
                eventLogger.setEnabled(true);
            } else {
                eventLogger = new EventLogger(this.sdk);
                eventLogger.start();
            }
        }
    }

    @Override
    public void onCatLoggingDisabled() {
        if (this.sdk != null) {
            this.sdk.log('D', "CAT logging is disabled ! ");
        }
        // The logger is dropped even without a session. A new one is created by initialize or
        // when CAT logging is enabled again.
        if (eventLogger != null) {
            // Stopped before the reference is cleared, so its work ends before it is dropped.
            eventLogger.stop();
            eventLogger = null;
        }
    }

    /**
     * Creates and returns a new measurement session.
     *
     * @param context        context
     * @param appInfo        app info JSON
     * @param eventCallback  event callback
     * @param configListener config listener
     * @return measurement session
     */
    public MeasurementSession createSdk(final Context context, final String appInfo, final EventCallback eventCallback, final ConfigStore.Listener configListener) {
        // A fresh session is built on each call, with null as its third argument.
        return new MeasurementSession(context, appInfo, null, eventCallback, configListener);
    }

    /**
     * builds and returns the playbackMonitor object
     *
     * @param nielsenAppSdkInstance owning SDK instance
     * @param session               measurement session
     * @param context               context
     * @param appInfo               app info JSON
     * @param eventCallback         event callback
     * @param configListener        config listener
     * @return playback monitor
     */
    public PlaybackMonitor createPlaybackMonitor(final NielsenAppSdk nielsenAppSdkInstance, final MeasurementSession session, final Context context, final String appInfo, final EventCallback eventCallback,
            final ConfigStore.Listener configListener) {
        return new PlaybackMonitor(nielsenAppSdkInstance, session, context, appInfo, eventCallback, configListener);
    }

    /**
     * initialize gets its filter, session, monitor and volume receiver through these overridable
     * factory methods, so a subclass can supply its own.
     */
    public IntentFilter createIntentFilter() {
        return new IntentFilter();
    }

    /**
     * @return {@code VolumeReceiver} - Builds & returns Volume Receiver
     */
    public VolumeReceiver createVolumeReceiver(final MeasurementSession session, final Context context) {
        return new VolumeReceiver(session, context);
    }

    /**
     * Close this instance.
     */
    public class CloseThread extends Thread {
        @Override
        public void run() {
            // The close event is recorded without checking disabled; the logger is then stopped
            // and cleared before anything else is torn down.
            if (eventLogger != null) {
                eventLogger.logEvent("close");
                eventLogger.stop();
                eventLogger = null;
            }
            try {
                // The monitor is closed before the session shuts down.
                if (null != playbackMonitor) {
                    playbackMonitor.close();
                    playbackMonitor = null;
                }
                if (sdk != null) {
                    sdk.log('I', "close API");

                    final PingUtils pingUtils = sdk.getPingUtils();
                    final PreferenceStore prefStore = sdk.getPreferenceStore();
                    if (null != prefStore && null != pingUtils) {
                        // Marks this instance number as no longer current. The key is the
                        // session's key prefix plus "_sdk_curInstanceNumber_" plus the number, so
                        // prefix "abc" and instance 2 give "abc_sdk_curInstanceNumber_2".
                        prefStore.putString(sdk.getKeyPrefix() + "_sdk_curInstanceNumber_" + pingUtils.getInstanceNumber(), "false");
                    }
                    sdk.shutdown();
                    // Once cleared, later API calls on this object take the failed-initialization
                    // branch.
                    sdk = null; // Set the SDK instance reference to null if the SDK is closed.
                }

                // Each receiver exists only after a successful initialize, so each one is
                // null-checked before it is unregistered.
                if (null != appContext) {
                    // Unregister the volume change receiver.
                    if (null != volumeReceiver) {
                        appContext.unregisterReceiver(volumeReceiver);
                    }

                    // Unregister device idle receiver.
                    if (isIdleModeEnabled() && null != idleModeReceiver) {
                        // Uses the same isIdleModeEnabled check as registration, so the two stay
                        // paired.
                        appContext.unregisterReceiver(idleModeReceiver);
                    }

                    // Unregister time change receiver.
                    if (null != timeChangeReceiver) {
                        appContext.unregisterReceiver(timeChangeReceiver);
                    }
                }
            } catch (Exception ex) {
                if (null != sdk) {
                    sdk.log('E', "close API - EXCEPTION : %s ", ex.getMessage());
                }
            }
        }
    }

    /**
     * Registers the receiver for device idle mode changes.
     */
    public final void registerIdleModeReceiver() {
        if (null != sdk) {
            sdk.log('D', "Idle mode Register : AppSdk");
        }
        IntentFilter idleModeIntentFilter = new IntentFilter();
        // Listens only for device idle mode changes, and the receiver gets the current session.
        idleModeIntentFilter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
        idleModeReceiver = new IdleModeReceiver(sdk);
        this.appContext.registerReceiver(idleModeReceiver, idleModeIntentFilter);
    }

    /**
     * Logs through sdk without a null check, so it needs a session and appContext, which
     * initialize provides before calling it.
     */
    public final void registerTimeChangeReceiver() {
        IntentFilter timeChangeIntentFilter = new IntentFilter();
        timeChangeIntentFilter.addAction("android.intent.action.TIME_SET");
        timeChangeReceiver = new TimeChangeReceiver(sdk);
        appContext.registerReceiver(timeChangeReceiver, timeChangeIntentFilter);
        sdk.log('D', "Registered broadcast receiver for device time change");
    }

    public void play(final JSONObject channelInfo) {
        boolean success = false;
        try {
            final String channelInfoString;
            // {} and null both become a null string, which playJson replaces with a default
            // channel.
            if (channelInfo != null && channelInfo.length() > 0) {
                channelInfoString = channelInfo.toString();
            } else {
                channelInfoString = null;
            }
            success = playJson(channelInfoString);
        } catch (Exception ex) {
            if (null != this.sdk) {
                sdk.log('E', "Nielsen AppSDK: play API - EXCEPTION : %s ", ex.getMessage());
            }
        } finally {
            if (null != sdk) {
                sdk.log('I', "Nielsen AppSDK: play API - %s ", success ? "SUCCESS" : "FAILED");
            }
        }
    }

    /**
     * Starts media playback in the SDK.
     * If channel info is empty uses dummy channelName "defaultChannelName"
     * in order to start SDK.
     *
     * @param channelInfoString channel info JSON
     * @return true if play was accepted
     */
    public final boolean playJson(final String channelInfoString) {
        if (eventLogger != null && !this.disabled) {
            // The original string, even null, is what gets recorded, not the default substituted
            // below.
            eventLogger.logEventWithData("play", channelInfoString);
        }

        final boolean invalidChannelInfo = channelInfoString == null || channelInfoString.isEmpty();
        if (null != sdk) {
            sdk.log('D', "Nielsen AppSDK: play API - %s ", invalidChannelInfo ? "EMPTY" : channelInfoString);
        }

        if (sdk == null) {
            if (NielsenAppSdk.isLogEnabled('E')) {
                Log.e("NielsenAPPSDK", "Nielsen AppSDK: play API - Failed initialization");
            }
            return false;
        } else {
            final String channelInfo;
            if (invalidChannelInfo) {
                // Null or empty input is replaced by this JSON object with a default channel name,
                // so play still starts.
                channelInfo = "{ \"nol_channelName\":\"defaultChannelName\" }";
                sdk.log('D', "Nielsen AppSDK: play API - empty or null JSON; using default: %s ", channelInfo);
            } else {
                channelInfo = channelInfoString;
            }

            return sdk.play(channelInfo);
        }
    }

    public void onAppForeground(Context context) {
        // Recorded without checking disabled. The hand-off to AppLaunchMeasurementManager below
        // happens even when there is no session.
        if (eventLogger != null) {
            eventLogger.logEvent("appInForeground");
        }
        if (null != sdk) {
            sdk.log('I', "appInForeground API - Started");
        }

        AppLaunchMeasurementManager.onAppForeground(context);

        if (null != sdk) {
            sdk.log('I', "appInForeground API - Ended");
        }
    }

    /**
     * Recorded without checking disabled. The hand-off below runs with or without a session.
     */
    public void onAppBackground(Context context) {
        if (eventLogger != null) {
            eventLogger.logEvent("appInBackground");
        }
        if (null != sdk) {
            sdk.log('I', "appInBackground API - Started");
        }

        AppLaunchMeasurementManager.onAppBackground(context);

        if (null != sdk) {
            sdk.log('I', "appInBackground API - Ended");
        }
    }

    public void updateSdk(MeasurementSession measurementSession) {
        // A null session is ignored. Only the time change receiver is given the new session; the
        // volume and idle receivers and the monitor keep the one they were built with.
        if (measurementSession != null) {
            sdk = measurementSession;
            if (timeChangeReceiver != null) {
                timeChangeReceiver.updateSession(measurementSession);
            }
        }
    }

}
