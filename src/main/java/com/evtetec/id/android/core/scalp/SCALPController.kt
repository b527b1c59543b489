/*
 * Supplies the site configuration JSON for the configured client, serving a locally stored copy
 * when one exists and otherwise fetching it from the orchestration service.
 * initializeSiteConfigHolder reads the cache under a key built from client id, environment and
 * language. On a hit it returns the cached JSON at once and starts a single background refresh; on
 * a miss it waits for fetchSiteConfig. fetchSiteConfig retries while there is no connectivity,
 * caches any returned data under the same key, and finishes its telemetry event on every outcome.
 * The chosen JSON is then handed to siteConfigHolder.
 */
package com.evtetec.id.android.core.scalp

import android.content.Context
import androidx.work.WorkManager
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.error.InternalSDKError
import com.evtetec.id.android.error.TelemetryErrorCategory
import com.evtetec.id.android.error.TelemetryErrorCode
import com.evtetec.id.android.network.NetworkError
import com.evtetec.id.android.network.NetworkResponse
import com.evtetec.id.android.network.OrchestrationResponse
import com.evtetec.id.android.network.OrchestrationService
import com.evtetec.id.android.storage.LocalStorage
import com.evtetec.id.android.telemetry.EventAction
import com.evtetec.id.android.telemetry.Telemetry
import com.evtetec.id.android.telemetry.TelemetryEventKey
import com.google.gson.JsonElement
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.gson.JsonSyntaxException as ApiException

/**
 * Keeps two pieces of per-instance state, refreshJob and needsRefresh, which decide whether a
 * cache hit also triggers a network refresh.
 */
internal class SCALPController(
    private val appContext: Context,
    private val unsecureStorage: LocalStorage,
    private val identityConfig: IdentityConfig,
    private val orchestrationService: OrchestrationService,
    private val siteConfigHolder: SiteConfigHolder,
    private val telemetry: Telemetry,
    private val stumper: Stumper,
    private val defaultScope: CoroutineScope,
) : SiteConfigController {

    public companion object {
        private const val TAG = "SiteConfigController"

        private const val CONFIG_PREFIX = "SCALP"
    }

    init {
        // Runs during construction, so the named unique work is cancelled before any config is
        // read or fetched.
        cancelPeriodicWorker()
    }

    private fun cancelPeriodicWorker() {
        val workManager = WorkManager.getInstance(appContext)
        val name = "com.oneid.scalpPeriodicWorker"
        workManager.cancelUniqueWork(name)
        stumper.i(TAG, "Cancelled periodic work by name $name")
        // get() on the returned future blocks the constructing thread until WorkManager answers;
        // the infos are only logged.
        val workInfos = workManager.getWorkInfosForUniqueWork(name).get()

        workInfos.forEach {
            stumper.i(TAG, it.toString())
        }
    }

    /**
     * Holds the last background refresh launched on a cache hit; this class never cancels or joins
     * it.
     */
    internal var refreshJob: Job? = null

    /**
     * Starts true so that the first cache hit launches exactly one refresh; both paths of
     * initializeSiteConfigHolder clear it, so later hits on this instance return cached data
     * without refreshing.
     */
    internal var needsRefresh = true

    /**
     * Recomputed on every access, so a change in client id, environment or language reads and
     * writes a different entry; e.g. clientId "abc", environment "prod", language "en" gives
     * "SCALP.abc.prod.en".
     */
    private val configKey: String
        get() {
            val clientId = identityConfig.clientId
            val environment = identityConfig.environment
            val language = identityConfig.language

            return "$CONFIG_PREFIX.$clientId.$environment.$language"
        }

    /**
     * The returned Job is not awaited and its SiteConfigResult is dropped; a successful fetch
     * still updates the cache through cacheConfig.
     */
    private fun refreshSiteConfigAsync(passedInTelemetryEventKey: TelemetryEventKey?) =
        defaultScope.launch(Dispatchers.Default) {
            fetchSiteConfig(passedInTelemetryEventKey)
        }

    override fun cacheConfig(configJSON: String, telemetryEventKey: TelemetryEventKey?) {
        unsecureStorage.put(configKey, configJSON, String::class.java, telemetryEventKey)
    }

    override suspend fun fetchSiteConfig(passedInTelemetryEventKey: TelemetryEventKey?): SiteConfigResult {
        val telemetryEventKey =
            telemetry.startEvent(
                conversationId = passedInTelemetryEventKey?.conversationId,
                action = EventAction.SERVICE_DOWNLOAD_CONFIG
            )

        var result: NetworkResponse<OrchestrationResponse<JsonElement>, NetworkError>
        var attempt = 0

        // up to three requests, backing off 2s and 4s while there is no connectivity
        do {
            if (attempt != 0) {
                // attempt is incremented in the loop condition, so this sees 1 and then 2, giving
                // waits of 2s and 4s; after the third request the test 2 < 2 is false and the loop
                // ends whatever the result.
                delay(2.0.pow(attempt).seconds)
            }

            result = orchestrationService.getSiteConfig(
                transactionId = telemetryEventKey.transactionId,
                conversationId = telemetryEventKey.conversationId,
                clientId = identityConfig.legacyMappedClientId,
                langPref = identityConfig.language
            )
        } while (attempt++ < 2 && result is NetworkResponse.Failure && result.error == InternalSDKError.NoConnectivity)

        stumper.i(TAG, "SiteConfigResponse: $result")

        return when (result) {
            is NetworkResponse.Success -> {
                val success = result

                // Only an error whose extensions have isKey true, whose code or category names a
                // known constant, and that arrives with no data stops processing early; every
                // other error is ignored here.
                success.body.errors?.let { errors ->
                    for (error in errors) {
                        error.extensions?.let { extensions ->
                            // check for error codes and category in this error
                            // if non-null, we need to get 'out'
                            if (extensions.isKey == true) {
                                // A string that matches no constant name maps to null.
                                val code = extensions.code?.let { c -> TelemetryErrorCode.values().firstOrNull { it.name == c } }
                                val category = extensions.category?.let { c -> TelemetryErrorCategory.values().firstOrNull { it.name == c } }
                                if ((code != null || category != null) && success.body.data == null) {
                                    // Skip this check if we have data in the body
                                    telemetry.finishEvent(
                                        key = telemetryEventKey,
                                        errorCategory = category,
                                        errorCode = code
                                    )
                                    return SiteConfigResult(
                                        null,
                                        error = InternalSDKError.Unknown(error.message.toString())
                                    )
                                }
                            }
                        }
                    }
                }

                // Gson's toString gives the data as JSON text, and that exact string is both
                // cached and returned, so the next cached read yields the same text.
                success.body.data?.let { data ->
                    // save the raw json, and return that to the caller
                    val json: String = data.toString()
                    val siteConfigResult = SiteConfigResult(json, error = null)
                    cacheConfig(json, telemetryEventKey = telemetryEventKey)
                    telemetry.finishEvent(
                        key = telemetryEventKey,
                        message = "httpstatus(${success.code})," +
                            "langPref(${identityConfig.language})"
                    )
                    siteConfigResult
                } ?: return SiteConfigResult(
                    null,
                    error = InternalSDKError.Unknown(success.body.toString())
                ).also {
                    telemetry.finishEvent(
                        key = telemetryEventKey,
                        errorCategory = TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                        errorCode = TelemetryErrorCode.ERROR_CODE_INVALID_RESPONSE,
                        message = "missing(data)"
                    )
                }
            }
            is NetworkResponse.Failure -> {
                val failure = result
                // Still no connectivity after the last retry is reported as a failure by design
                // rather than as a service error.
                if (failure.error == InternalSDKError.NoConnectivity) {
                    telemetry.finishEvent(
                        key = telemetryEventKey,
                        errorCategory = TelemetryErrorCategory.ERROR_CATEGORY_FAILURE_BY_DESIGN,
                        errorCode = TelemetryErrorCode.ERROR_CODE_NO_CONNECTION,
                        message = "httpstatus(${failure.code})"
                    )
                    SiteConfigResult(null, error = InternalSDKError.NoConnectivity)
                } else {
                    telemetry.finishEvent(
                        key = telemetryEventKey,
                        errorCategory = TelemetryErrorCategory.ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
                        errorCode = TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE,
                        message = "httpstatus(${failure.code})"
                    )
                    // Any other failure passes the network layer's error through unchanged, with
                    // the HTTP code recorded in the telemetry message.
                    SiteConfigResult(
                        null,
                        error = failure.error
                    )
                }
            }
        }
    }

    /**
     * Checks only that an entry exists under the current key, not that it holds valid JSON.
     */
    override val cachedConfigExists: Boolean
        get() = unsecureStorage.contains(configKey)

    override suspend fun initializeSiteConfigHolder(telemetryEventKey: TelemetryEventKey?): SiteConfigResult {
        val cachedConfig = readCachedConfig(telemetryEventKey)

        val siteConfigResult = if (cachedConfig != null) {
            telemetryEventKey?.let {
                telemetry.appendCodes(key = it, message = "config(cached)")
            }

            // A cached result is returned before the refresh finishes, so the refreshed config
            // applies only from the next read.
            if (needsRefresh) {
                refreshJob = refreshSiteConfigAsync(telemetryEventKey)
                needsRefresh = false
            }
            SiteConfigResult(cachedConfig, error = null)
        } else {
            // The miss path waits on the network, and needsRefresh is cleared even when the fetch
            // fails.
            val fetchedResult = fetchSiteConfig(telemetryEventKey)
            needsRefresh = false
            fetchedResult
        }

        try {
            // On failure siteConfig is null and that null is assigned too; the catch handles a
            // JsonSyntaxException raised while the holder takes the string.
            siteConfigHolder.rawSiteConfig = siteConfigResult.siteConfig
        } catch (e: ApiException) {
            // if the config JSON can't be mapped, note it on the telemetry event
            // and still return the result
            telemetryEventKey?.let {
                telemetry.appendCodes(
                    key = it,
                    errorCategory = TelemetryErrorCategory.ERROR_CATEGORY_FAILURE_BY_DESIGN,
                    errorCode = TelemetryErrorCode.ERROR_CODE_INVALID_JSON,
                    message = "error($e)"
                )
            }
        }

        return siteConfigResult
    }

    /**
     * Returns null when no entry is stored under the current key.
     */
    override fun readCachedConfig(telemetryEventKey: TelemetryEventKey?): String? =
        unsecureStorage.getOptional(configKey, null, String::class.java, telemetryEventKey)

    /**
     * After removal cachedConfigExists is false and the next initializeSiteConfigHolder fetches
     * over the network; needsRefresh is left as it was.
     */
    override fun removeCachedConfig() {
        unsecureStorage.remove(configKey)
    }
}
