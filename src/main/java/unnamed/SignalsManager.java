/*
 * Process-wide signal provider that keeps a stored signal, refreshes it in the background and
 * answers signal requests through the updater's current source. createInstance builds the single
 * instance once, then runs initialize and refreshIfStale. initialize may mark the manager
 * initialized from a cached signal. refreshIfStale, guarded by lock and ready, can queue a
 * RefreshTask. fetchAndStore downloads, validates and stores a new signal. Both may release
 * readyLatch, which awaitReady waits on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SignalsManager implements SignalsProvider {
    /**
     * Set once by createInstance under the class lock; later factory calls return it as is.
     */
    public static SignalsManager instance = null;
    /**
     * Seconds since the epoch of the last successful store. It is 0 until then, so the first hour
     * check in refreshIfStale always passes.
     */
    public volatile long lastFetchTime = 0L;
    /**
     * Guards the second check of ready and the refresh decision in refreshIfStale.
     */
    public final Object lock = new Object();
    /**
     * Once true, refreshIfStale returns at once. In this class it is written only through
     * setReady.
     */
    public volatile boolean ready;
    /**
     * True once a stored signal has passed updater.shouldUpdate. Read through isInitialized by
     * awaitReady and isSignalReady.
     */
    public volatile boolean initialized = false;
    public final Context context;
    public final EventLogger eventLogger;
    public final SignalStorage storage;
    public final Gateway gateway;
    public final Updater updater;
    public final RequestFactory requestFactory;
    public final Executor executor;
    public final int appVersion;
    public final SignalCache cache;
    public final DeviceSignals deviceSignals;
    /**
     * Count of one, released by initialize when the cached signal qualifies, or by the finally
     * block of fetchAndStore. Extra countDown calls after the first have no effect.
     */
    public final CountDownLatch readyLatch;
    /**
     * Built from this manager and the callback registry. It is handed to storage when a fetched
     * signal is stored with a listener.
     */
    public final FileFilter listener;
    public final Clock clock;

    /**
     * Supplies a new cached thread pool, which is used only when no instance exists yet.
     */
    public static synchronized SignalsManager getInstance(String str, Context context, boolean z, boolean z2) {
        return createInstance(str, context, Executors.newCachedThreadPool(), z, z2);
    }

    /**
     * When an instance already exists, every argument is ignored and that instance is returned.
     * Otherwise the whole object graph is built here exactly once.
     */
    public static synchronized SignalsManager createInstance(String str, Context context, Executor executor, boolean z, boolean z2) {
        SignalsManager manager;
        if (instance == null) {
            SettingsBuilder4 settingsBuilder4B0 = FlagConfig2.builder();
            settingsBuilder4B0.setName(str);
            settingsBuilder4B0.setVisible(z);
            FlagConfig2 flagConfig2Build = settingsBuilder4B0.build();
            EventLogger eventLoggerCreate = EventLogger.create(context, executor, z2);
            // Each optional collaborator exists only if its feature flag was on at this moment;
            // otherwise it is null. flushCache relies on that null check for cache.
            IdProvider idProviderForContext = ServiceLocator.getFtxModule().getFlag(FeatureToggles.idProviderFlag).booleanValue() ? IdProvider.forContext(context) : null;
            SignalCache cacheCreate = ServiceLocator.getFtxModule().getFlag(FeatureToggles.cacheFlag).booleanValue() ? SignalCache.create(context, executor) : null;
            DeviceSignals deviceSignals = ServiceLocator.getFtxModule().getFlag(FeatureToggles.deviceSignalsFlag).booleanValue() ? new DeviceSignals() : null;
            Clock clockDefault = ServiceLocator.getFtxModule().getFlag(FeatureToggles.clockFlag).booleanValue() ? new Clock() : null;
            ConfigLoader configLoaderCreate = ConfigLoader.create(context, executor, eventLoggerCreate, flagConfig2Build);
            AppInfo appInfo = new AppInfo(context);
            RequestFactory requestFactory = new RequestFactory(flagConfig2Build, configLoaderCreate, new InfoProvider(context, appInfo), appInfo, idProviderForContext, cacheCreate, deviceSignals, clockDefault);
            // getCachedSignal and refreshIfStale do nothing when ValidityUtils rejects this
            // version.
            int appVersion = ValidityUtils.resolveAppVersion(context, eventLoggerCreate);
            CallbackRegistry callbackRegistry = new CallbackRegistry();
            SignalStorage signalStorage = new SignalStorage(context, appVersion);
            Gateway gateway = new Gateway(context, appVersion, new RequestHelper(eventLoggerCreate), ServiceLocator.getFtxModule().getFlag(FeatureToggles.gatewayFlag).booleanValue());
            Updater updater = new Updater(context, requestFactory, eventLoggerCreate, callbackRegistry);
            instance = new SignalsManager(context, eventLoggerCreate, signalStorage, gateway, updater, requestFactory, executor, callbackRegistry, appVersion, cacheCreate, deviceSignals, clockDefault);
            // initialize tries the stored signal first; refreshIfStale may then queue a background
            // refresh on the executor.
            instance.initialize();
            instance.refreshIfStale();
        }
        manager = instance;
        return manager;
    }

    public SignalsManager(Context context, EventLogger eventLogger, SignalStorage signalStorage, Gateway gateway, Updater updater, RequestFactory requestFactory, Executor executor, CallbackRegistry callbackRegistry, int i, SignalCache signalCache, DeviceSignals deviceSignals, Clock clock) {
        this.context = context;
        this.eventLogger = eventLogger;
        this.storage = signalStorage;
        this.gateway = gateway;
        this.updater = updater;
        this.requestFactory = requestFactory;
        this.executor = executor;
        this.appVersion = i;
        this.cache = signalCache;
        this.deviceSignals = deviceSignals;
        this.clock = clock;
        this.initialized = false;
        this.readyLatch = new CountDownLatch(1);
        this.listener = new ListenerImpl(this, callbackRegistry);
    }

    /**
     * Blocks until readyLatch opens. An interrupt ends the wait early, and the current initialized
     * state is returned either way, so false can mean not ready yet.
     */
    @Override
    public final boolean awaitReady() {
        try {
            this.readyLatch.await();
        } catch (InterruptedException unused) {
        }
        return isInitialized();
    }

    /**
     * With a cached signal the updater accepts, this marks the manager initialized and releases
     * the latch. A rejected signal leaves both unchanged. With no cached signal it only logs event
     * 4013 with the elapsed milliseconds.
     */
    public final synchronized void initialize() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        CachedSignal cachedSignal = getCachedSignal(1);
        if (cachedSignal != null) {
            if (this.updater.shouldUpdate(cachedSignal)) {
                this.initialized = true;
                this.readyLatch.countDown();
            }
        } else {
            this.eventLogger.log(4013, System.currentTimeMillis() - jCurrentTimeMillis);
        }
    }

    /**
     * The volatile ready is tested once without the lock and again under it. This way concurrent
     * callers cannot both pass the check and both queue a refresh.
     */
    public final void refreshIfStale() {
        if (this.ready) {
            return;
        }
        synchronized (this.lock) {
            if (this.ready) {
                return;
            }
            // Times are in seconds. Example: lastFetchTime 1000 and now 4000 gives 3000, which is
            // under 3600, so nothing is queued.
            if ((System.currentTimeMillis() / 1000) - this.lastFetchTime < 3600L) {
                return;
            }
            CachedSignal cached = this.updater.getCached();
            // A refresh is queued only when the updater has no cached signal, or it is stale by
            // 3600, and the app version is valid.
            if ((cached == null || cached.isStale(3600L)) && ValidityUtils.isValidVersion(this.appVersion)) {
                this.executor.execute(new RefreshTask(this));
            }
        }
    }

    public final synchronized boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Does nothing when the cache flag was off at creation.
     */
    public final void flushCache() {
        SignalCache signalCache = this.cache;
        if (signalCache != null) {
            signalCache.flush();
        }
    }

    /**
     * Returns null for an invalid app version. Otherwise it reads from the gateway when
     * newGatewayFlag is on and from storage when it is off, with the flag checked on every call.
     */
    public final CachedSignal getCachedSignal(int i) {
        if (!ValidityUtils.isValidVersion(this.appVersion)) {
            return null;
        }
        return ServiceLocator.getFtxModule().getFlag(FeatureToggles.newGatewayFlag).booleanValue() ? this.gateway.read(1) : this.storage.read(1);
    }

    @Override
    public final void onSignalEvent(int i, int i2, int i3) {
    }

    public static EventLogger getEventLogger(SignalsManager signalsManager) {
        return signalsManager.eventLogger;
    }

    public static Object getLock(SignalsManager signalsManager) {
        return signalsManager.lock;
    }

    /**
     * The only writer of ready here. Setting it true stops refreshIfStale from queuing further
     * refreshes.
     */
    public static void setReady(SignalsManager signalsManager, boolean z) {
        signalsManager.ready = z;
    }

    /**
     * Fetches a new signal and stores it if it differs from the stored one. Each early exit logs a
     * code with the elapsed milliseconds since the start of the call.
     */
    public static void fetchAndStore(SignalsManager signalsManager) {
        String eventName;
        String label;
        long jCurrentTimeMillis = System.currentTimeMillis();
        CachedSignal cachedSignal = signalsManager.getCachedSignal(1);
        if (cachedSignal != null) {
            eventName = cachedSignal.getDiagnostics().getEventName();
            label = cachedSignal.getDiagnostics().getLabel();
        } else {
            eventName = null;
            label = null;
        }
        try {
            // The request carries the cached signal's event name and label. Both are null when
            // nothing is cached.
            SignalResponse signalResponseFetch = SignalFetcher.fetch(signalsManager.context, 1, signalsManager.appVersion, eventName, label, "1", signalsManager.eventLogger);
            byte[] bArr = signalResponseFetch.body;
            // A missing or empty body is logged as 5009 and nothing is stored.
            if (bArr == null || bArr.length == 0) {
                signalsManager.eventLogger.log(5009, System.currentTimeMillis() - jCurrentTimeMillis);
                return;
            }
            SignalsResponse from;
            try {
                from = SignalsResponse.parseFrom(ByteInput.wrap(bArr, 0, bArr.length), ExtensionRegistry2.getEmptyRegistry());
            } catch (NullPointerException unused) {
                signalsManager.eventLogger.log(2030, System.currentTimeMillis() - jCurrentTimeMillis);
                return;
            }
            // Requires a non-empty event name, label and payload; otherwise the response is logged
            // as 5010.
            if (from.getDiagnostics().getEventName().isEmpty() || from.getDiagnostics().getLabel().isEmpty() || from.getPayload().getData().length == 0) {
                signalsManager.eventLogger.log(5010, System.currentTimeMillis() - jCurrentTimeMillis);
                return;
            }
            // Re-reads the stored signal. A response with the same event name and label counts as
            // no change and is also logged as 5010.
            CachedSignal cachedSignal2 = signalsManager.getCachedSignal(1);
            if (cachedSignal2 != null) {
                DiagnosticsMessage diagnostics = cachedSignal2.getDiagnostics();
                if (from.getDiagnostics().getEventName().equals(diagnostics.getEventName()) && from.getDiagnostics().getLabel().equals(diagnostics.getLabel())) {
                    signalsManager.eventLogger.log(5010, System.currentTimeMillis() - jCurrentTimeMillis);
                    return;
                }
            }
            FileFilter fileFilter = signalsManager.listener;
            int i = signalResponseFetch.code;
            boolean zStoreWithListener;
            // With the new gateway, the response code picks the store call: 3 stores plainly, 4
            // stores with the listener, and any other code logs 4009. Without it, storage always
            // stores with the listener.
            if (ServiceLocator.getFtxModule().getFlag(FeatureToggles.newGatewayFlag).booleanValue()) {
                if (i == 3) {
                    zStoreWithListener = signalsManager.gateway.store(from);
                } else if (i == 4) {
                    zStoreWithListener = signalsManager.gateway.storeWithListener(from, fileFilter);
                } else {
                    signalsManager.eventLogger.log(4009, System.currentTimeMillis() - jCurrentTimeMillis);
                    return;
                }
            } else {
                zStoreWithListener = signalsManager.storage.store(from, fileFilter);
            }
            // A store that reports false is logged as 4009 and leaves initialized and
            // lastFetchTime unchanged.
            if (!zStoreWithListener) {
                signalsManager.eventLogger.log(4009, System.currentTimeMillis() - jCurrentTimeMillis);
                return;
            }
            // After a successful store the signal is read back. initialized follows
            // updater.shouldUpdate, but lastFetchTime is updated whenever a signal is present,
            // even if rejected.
            CachedSignal cachedSignal3 = signalsManager.getCachedSignal(1);
            if (cachedSignal3 != null) {
                if (signalsManager.updater.shouldUpdate(cachedSignal3)) {
                    signalsManager.initialized = true;
                }
                signalsManager.lastFetchTime = System.currentTimeMillis() / 1000;
            }
        } catch (SignalsFetchException e) {
            signalsManager.eventLogger.logError(4002, System.currentTimeMillis() - jCurrentTimeMillis, e);
        } finally {
            // Runs on every path, including each early return, so a waiter in awaitReady is
            // released whatever the outcome.
            signalsManager.readyLatch.countDown();
        }
    }

    public static boolean isReady(SignalsManager signalsManager) {
        return signalsManager.ready;
    }

    /**
     * Flushes the optional cache and records a click when the device-signals flag is on. It then
     * may queue a refresh and asks the updater's current source. Elapsed time and result are
     * logged as 5000. Before any source exists it returns the empty string without logging.
     */
    @Override
    public final String getSignal(Context context, String str, View view, Activity activity) {
        flushCache();
        if (ServiceLocator.getFtxModule().getFlag(FeatureToggles.deviceSignalsFlag).booleanValue()) {
            this.deviceSignals.recordClick();
        }
        refreshIfStale();
        SignalSource source = this.updater.getSource();
        if (source != null) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            String signal = source.getSignal(context, null, str, view, activity);
            this.eventLogger.logResult(5000, System.currentTimeMillis() - jCurrentTimeMillis, signal, null);
            return signal;
        }
        return "";
    }

    @Override
    public final String getSignalWithBytes(Context context, byte[] bArr) {
        throw null;
    }

    /**
     * Same sequence as getSignal, but records a query and logs as 5001.
     */
    @Override
    public final String getQuerySignal(Context context) {
        flushCache();
        if (ServiceLocator.getFtxModule().getFlag(FeatureToggles.deviceSignalsFlag).booleanValue()) {
            this.deviceSignals.recordQuery();
        }
        refreshIfStale();
        SignalSource source = this.updater.getSource();
        if (source != null) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            String querySignal = source.getQuerySignal(context, null);
            this.eventLogger.logResult(5001, System.currentTimeMillis() - jCurrentTimeMillis, querySignal, null);
            return querySignal;
        }
        return "";
    }

    /**
     * Same sequence as getSignal, but records the view and logs as 5002.
     */
    @Override
    public final String getViewSignal(Context context, View view, Activity activity) {
        flushCache();
        if (ServiceLocator.getFtxModule().getFlag(FeatureToggles.deviceSignalsFlag).booleanValue()) {
            this.deviceSignals.recordView(context, view);
        }
        refreshIfStale();
        SignalSource source = this.updater.getSource();
        if (source != null) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            String viewSignal = source.getViewSignal(context, null, view, activity);
            this.eventLogger.logResult(5002, System.currentTimeMillis() - jCurrentTimeMillis, viewSignal, null);
            return viewSignal;
        }
        return "";
    }

    /**
     * Reports initialized without waiting, unlike awaitReady.
     */
    @Override
    public final boolean isSignalReady() {
        return isInitialized();
    }

    /**
     * Needs no source; the view goes straight to the request factory.
     */
    @Override
    public final void registerView(View view) {
        this.requestFactory.registerView(view);
    }

    /**
     * Does nothing before a source exists. A SignalsException is logged with its own error code
     * and -1 as elapsed time instead of propagating.
     */
    @Override
    public final void recordTouch(MotionEvent motionEvent) {
        SignalSource source = this.updater.getSource();
        if (source != null) {
            try {
                source.recordTouch(null, motionEvent);
            } catch (SignalsException e) {
                this.eventLogger.logError(e.getErrorCode(), -1L, e);
            }
        }
    }
}
