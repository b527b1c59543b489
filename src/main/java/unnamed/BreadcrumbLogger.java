/*
 * Keeps the most recent 50 breadcrumbs in memory and sends logs and RUM data to Datadog. start
 * initializes the SDK with the mapped consent, builds the logger with install, session, swid and
 * platform attributes, and enables RUM only when an application id is present. log only records a
 * timestamped category and message pair; logMessage, logException and logError send the caller's
 * schema plus a map of the queued breadcrumbs. The logger field is set only by configureLogger, so
 * the sending methods need a successful start first. log and withBreadcrumbs share the instance
 * lock, so the queue is never read while it is being written.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.datadog.android.Datadog;
import com.datadog.android.DatadogSite;
import com.datadog.android.api.SdkCore;
import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.log.Logger;
import com.datadog.android.log.Logs;
import com.datadog.android.log.LogsConfiguration;
import com.datadog.android.privacy.TrackingConsent;
import com.datadog.android.rum.Rum;
import com.datadog.android.rum.RumConfiguration;
import com.datadog.android.rum.configuration.VitalsUpdateFrequency;
import com.google.common.collect.EvictingQueue;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class BreadcrumbLogger implements LogSink, AnalyticsLogger2 {

    /**
     * The pattern puts a colon before the milliseconds and a literal Z after them; the Z is
     * accurate only because the constructor fixes the zone to UTC. SimpleDateFormat is used only
     * inside the synchronized log method.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Guava's EvictingQueue drops the oldest element when full, so the 51st breadcrumb pushes out
     * the first one.
     */
    public final EvictingQueue breadcrumbs = EvictingQueue.create(50);

    /**
     * Stays null until configureLogger runs; reading it earlier through the sending methods throws
     * UninitializedPropertyAccessException.
     */
    public Logger logger;

    public BreadcrumbLogger() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'", Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.dateFormat = fmt;
    }

    @Override
    public final synchronized void log(Object category, LogCategory2 level, Object message) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(message, "message");
        breadcrumbs.add(PairFactory.create(
                dateFormat.format(new Date()),
                PairFactory.create(String.valueOf(category), ValueFormatter.format(message))
        ));
    }

    @Override
    public final void logError(String message, Throwable throwable, Map schema) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(schema, "schema");
        Logger log = logger;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            log = null;
        }
        // Sent at error level, with the schema merged with the breadcrumbs.
        log.e(message, throwable, withBreadcrumbs(schema, breadcrumbs));
    }

    public final void logMessage(String message, Map schema) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(schema, "schema");
        Logger log = logger;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            log = null;
        }
        // No throwable: logged at info level.
        log.i(message, null, withBreadcrumbs(schema, breadcrumbs));
    }

    public final void start(DatadogConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // The site is fixed to US1, and the consent comes from mapConsent, so a null consent
        // status throws NullPointerException from its switch.
        SdkCore settings = Datadog.initialize(
                config.getApplication(),
                new Configuration.Builder(
                        config.getClientToken(),
                        config.getEnvironmentName(),
                        config.getAppVariantName(),
                        config.getServiceName()
                ).useSite(DatadogSite.US1).build(),
                mapConsent(config.getConsentStatus())
        );
        // When initialize gives no core, nothing below runs and logger stays null.
        if (settings != null) {
            configureLogger(config, settings);
            Datadog.addUserProperties(
                    MapsKt.mapOf(PairFactory.create("sessionID", config.getSessionId())),
                    settings
            );
            configureTransport(config, settings);
        }
    }

    public final void configureLogger(DatadogConfig config, SdkCore settings) {
        // Logs on the default SDK instance.
        Logs.enable(new LogsConfiguration.Builder().build());
        Logger builtLogger = new Logger.Builder(settings)
                .setNetworkInfoEnabled(true)
                .setRemoteSampleRate(100.0f)
                .setBundleWithRumEnabled(true)
                .setName(config.getAppVariantName())
                .build();
        // Attributes added below ride on every later log from this logger.
        logger = builtLogger;
        Logger log = logger;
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

    public final void configureTransport(DatadogConfig config, SdkCore settings) {
        String applicationId = config.getRumApplicationId();
        // RUM stays off without an application id; when enabled, a sample rate of 100 keeps every
        // session.
        if (applicationId != null) {
            Rum.enable(
                    new RumConfiguration.Builder(applicationId)
                            .setVitalsUpdateFrequency(VitalsUpdateFrequency.FREQUENT)
                            .setSessionSampleRate(100.0f)
                            .setTelemetrySampleRate(100.0f)
                            .trackUserInteractions()
                            .build(),
                    settings
            );
        }
    }

    /**
     * Synchronized with log, so toList takes a consistent snapshot of the queue.
     */
    public final synchronized Map withBreadcrumbs(Map schema, EvictingQueue breadcrumbs) {
        Map mutable = MapUtils2.toMutableMap(schema);
        Iterable entries = (Iterable) CollectionsKt.toList(breadcrumbs);
        // An empty queue still yields a capacity of 16.
        int capacity = RangesKt.coerceAtLeast(
                MapsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(entries, 10)),
                16
        );
        LinkedHashMap output = new LinkedHashMap(capacity);
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Pair entry = (Pair) iterator.next();
            // Keys are millisecond timestamps, so two breadcrumbs from the same millisecond share
            // a key and the later message replaces the earlier one.
            output.put(entry.getFirst(), entry.getSecond());
        }
        // Replaces any value the schema already had under the key "breadcrumbs".
        mutable.put("breadcrumbs", output);
        return mutable;
    }

    /**
     * OPT_IN maps to GRANTED and SDK_NOT_INITIALIZED to PENDING; every other status falls to
     * NOT_GRANTED.
     */
    public final TrackingConsent mapConsent(ConsentStatus consentStatus) {
        switch (consentStatus) {
            case OPT_IN:
                return TrackingConsent.GRANTED;
            case SDK_NOT_INITIALIZED:
                return TrackingConsent.PENDING;
            default:
                return TrackingConsent.NOT_GRANTED;
        }
    }

    public final void setSwid(String swid) {
        Intrinsics.checkNotNullParameter(swid, "swid");
        // Before start has built the logger, the new swid is dropped; after that, it replaces the
        // attribute set by configureLogger.
        if (logger != null) {
            Logger log = logger;
            if (log == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                log = null;
            }
            log.addAttribute("swid", swid);
        }
    }

    public void updateConsent(ConsentStatus consent) {
        Intrinsics.checkNotNullParameter(consent, "consent");
        // A no-op until Datadog has been initialized by start.
        if (Datadog.isInitialized()) {
            Datadog.setTrackingConsent(mapConsent(consent));
        }
    }

    public void logException(String message, Throwable throwable, Map schema) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(schema, "schema");
        Logger log = logger;
        if (log == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            log = null;
        }
        // Sent at warning level, unlike logError, which uses error level.
        log.w(message, throwable, withBreadcrumbs(schema, breadcrumbs));
    }
}
