package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps recent breadcrumbs in memory and attaches them to every error and message sent through
 * logger. start must set logger before any log call; until then those calls throw.
 */
public final class BreadcrumbLogger implements LogSink, ApiClient {

    public final SimpleDateFormat dateFormat;
    /**
     * Created with capacity 50. addBreadcrumb and withBreadcrumbs both read or change it.
     */
    public final BoundedQueue breadcrumbs = new BoundedQueue(50);

    public Logger3 logger;

    public BreadcrumbLogger() {
        // Timestamps are UTC to the millisecond. They also serve as the breadcrumb keys in
        // withBreadcrumbs.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'", Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.dateFormat = fmt;
    }

    @Override
    public final synchronized void addBreadcrumb(Object category, LogCategory2 level, Object message) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(message, "message");
        breadcrumbs.add(PairFactory.create(
                dateFormat.format(new Date()),
                PairFactory.create(String.valueOf(category), ValueFormatter.format(message))
        ));
    }

    @Override
    public final void recordException(String message, Throwable throwable, Map schema) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(schema, "schema");
        Logger3 log = logger;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            log = null;
        }
        log.logError(message, throwable, withBreadcrumbs(schema, breadcrumbs));
    }

    public final void logMessage(String message, Map schema) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(schema, "schema");
        Logger3 log = logger;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            log = null;
        }
        // Mask 2 leaves the second parameter, the throwable, at its default.
        Logger3.log$default(log, message, null, withBreadcrumbs(schema, breadcrumbs), 2, null);
    }

    public final void start(DatadogConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        SettingsStore settings = MonitoringSdk.initialize(
                config.getApplication(),
                new DatadogConfigs.Builder(
                        config.getClientToken(),
                        config.getEnvironmentName(),
                        config.getAppVariantName(),
                        config.getServiceName()
                ).setSite(MonitoringSite.US1).setTrackInteractions(true).build(),
                mapConsent(config.getConsentStatus())
        );
        // A null settings store leaves logger unset, so every later log call throws.
        if (settings != null) {
            // The logger is built before the global attributes, transport and flush.
            configureLogger(config, settings);
            MonitoringSdk.addGlobalAttributes(
                    Maps.mapOf(PairFactory.create("sessionID", config.getSessionId())),
                    settings
            );
            configureTransport(config, settings);
            Flusher.flush(settings);
        }
    }

    public final void configureLogger(DatadogConfig config, SettingsStore settings) {
        // Mask 2 leaves the second parameter at its default.
        LoggerInitializer.initialize$default(new LogConfiguration.Builder().build(), null, 2, null);
        Logger3 builtLogger = new Logger3.Builder(settings)
                .setNetworkInfoEnabled(true)
                .setSampleRate(100.0f)
                .setBundleWithRum(true)
                .setVariant(config.getAppVariantName())
                .build();
        logger = builtLogger;
        Logger3 log = logger;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            log = null;
        }
        log.addAttribute("installId", config.getInstallId());
        log = logger;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            log = null;
        }
        log.addAttribute("sessionID", config.getSessionId());
        log = logger;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            log = null;
        }
        log.addAttribute("swid", config.getSwid());
        log = logger;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            log = null;
        }
        log.addAttribute("platform", config.getPlatform());
    }

    public final void configureTransport(DatadogConfig config, SettingsStore settings) {
        String applicationId = config.getRumApplicationId();
        // With no application id, only logging is configured.
        if (applicationId != null) {
            RumInitializer.initialize(
                    RumSettings.Builder.withDefaults$default(new RumSettings.Builder(applicationId), null, null, 3, null)
                            .setVitalsUpdateFrequency(100L)
                            .setEventMapper(new EventMapperConfig(true, null, null, null, 14, null))
                            .setSessionSampleRate(100.0f)
                            .setTelemetrySampleRate(100.0f)
                            .setTrackInteractions(true)
                            .build(),
                    settings
            );
        }
    }

    /**
     * Breadcrumbs are keyed by timestamp, so two added in the same millisecond collapse into one,
     * and the later one is kept. Queue order is preserved.
     */
    public final synchronized Map withBreadcrumbs(Map schema, BoundedQueue breadcrumbs) {
        Map mutable = MapUtils2.toMutableMap(schema);
        Iterable entries = (Iterable) CollectionConversions.toList(breadcrumbs);
        // Sized from the entry count, never below 16, so filling it does not rehash.
        int capacity = MathUtils.coerceAtLeast(
                Maps.mapCapacity(CollectionUtils.collectionSizeOrDefault(entries, 10)),
                16
        );
        LinkedHashMap output = new LinkedHashMap(capacity);
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Pair entry = (Pair) iterator.next();
            output.put(entry.getFirst(), entry.getSecond());
        }
        // Replaces any caller entry that already uses the "breadcrumbs" key.
        mutable.put("breadcrumbs", output);
        return mutable;
    }

    public final ConsentState mapConsent(ConsentStatus consentStatus) {
        // Only OPT_IN grants and SDK_NOT_INITIALIZED stays pending. Every other value, including
        // constants added later, maps to not granted.
        switch (consentStatus) {
            case OPT_IN:
                return ConsentState.GRANTED;
            case SDK_NOT_INITIALIZED:
                return ConsentState.PENDING;
            default:
                return ConsentState.NOT_GRANTED;
        }
    }

    public final void setSwid(String swid) {
        Intrinsics.checkNotNullParameter(swid, "swid");
        // Before start the value is dropped. start reads the swid from the config instead.
        if (logger != null) {
            Logger3 log = logger;
            if (log == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                log = null;
            }
            log.addAttribute("swid", swid);
        }
    }

    public void updateConsent(ConsentStatus consent) {
        Intrinsics.checkNotNullParameter(consent, "consent");
        // Ignored until the SDK is initialized. start passes the initial consent itself.
        if (MonitoringSdk.isInitialized$default(null, 1, null)) {
            MonitoringSdk.setTrackingConsent$default(mapConsent(consent), null, 2, null);
        }
    }

    public void logException(String message, Throwable throwable, Map schema) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(schema, "schema");
        Logger3 log = logger;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            log = null;
        }
        log.logException(message, throwable, withBreadcrumbs(schema, breadcrumbs));
    }
}
