/*
 * Supplies the SDK's configuration by keeping one copy in memory, backing it with local storage
 * and refreshing it from a remote bootstrap endpoint once its time-to-live passes. Suspending
 * callers use getConfiguration, which shares one pending Deferred while internalMutex is held.
 * That path and the blocking path both end in runConfigurationBlocking, which holds blockingMutex,
 * loads the stored copy on first use, and then picks between the cached copy and a fetch. A
 * successful fetch stores the result, publishes its error cases to exceptionsUpdateNotifier and
 * resets the freshness state; after a failure it falls back to the in-memory or stored copy before
 * rethrowing.
 */
package com.jalnovo.sdk.internal.configuration

import androidx.annotation.VisibleForTesting
import com.jalvivik.core.logging.LogLevel
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.ktx.ThreadGuard
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.trace.suspendTraceSectionWithLog
import com.jalnovo.sdk.internal.trace.traceSectionWithLog
import com.jalnovo.sdk.service.ServiceException
import com.jalnovo.sdk.trace.SdkTracer
import com.jalnovo.sdk.trace.TraceLabel
import com.jalnovo.sdk.trace.TraceTag
import io.reactivex.subjects.PublishSubject
import java.util.ServiceConfigurationError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class DefaultConfigurationManager(
    private val bootstrapConfiguration: BootstrapConfiguration,
    private val embeddedConfiguration: EmbeddedConfiguration,
    private val storage: Storage,
    private val threadGuard: ThreadGuard,
    private val currentTimeSource: CurrentTimeSource,
    private val exceptionsUpdateNotifier: PublishSubject<List<ServiceExceptionCaseMatch>>,
    private val configConverter: Converter,
    private val sdkTracer: SdkTracer,
    private val dispatcher: CoroutineDispatcher,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val edgeSdk: EdgeSdk
) : ConfigurationManager {

    /**
     * Stays null until a stored or fetched configuration is first set, and is what
     * getLocalConfiguration returns.
     */
    @VisibleForTesting
    internal var configuration: Configuration? = null

    /**
     * The pending load that concurrent getConfiguration callers share; it is replaced whenever
     * internalMutex is free.
     */
    @VisibleForTesting
    internal lateinit var deferredConfig: Deferred<Configuration>

    /**
     * Seconds from currentTimeSource at the last successful fetch or fallback; while null,
     * isCurrent is false.
     */
    private var lastFetchTimeSeconds: Long? = null
    /**
     * Starts true, so the first check always goes to the network even when a stored copy was
     * loaded; only a fetch or its fallback clears it.
     */
    private var needsRemoteFetch = true
    /**
     * blockingMutex serializes runConfigurationBlocking, while internalMutex marks that a
     * suspending load is running.
     */
    internal val blockingMutex = Mutex()
    internal var internalMutex = Mutex()
        private set

    /**
     * With the default 3600, a fetch at 1000 is current at 4500 (3500 elapsed) but not at 4600.
     */
    private val Configuration.isCurrent: Boolean
        get() {
            // Defaults to a TTL of one hour
            val ttlSeconds = this.sessionConfigurationExtras?.ttlSeconds ?: 3600L
            // A null fetch time makes let yield null, and null == true is false.
            return lastFetchTimeSeconds?.let {
                currentTimeSource.seconds() - it < ttlSeconds
            } == true
        }

    @VisibleForTesting
    internal fun fetchConfigurationBlocking(
        transaction: ServiceTransaction,
        dustLoggingAllowed: Boolean
    ): Configuration {
        // An empty Configuration, used to spot a response that deserialized only to defaults.
        val defaultConfiguration = Configuration()
        // The header asks intermediaries not to serve a cached copy of the bootstrap document.
        val endpoint = embeddedConfiguration
            .getBootstrapEndpoint(bootstrapConfiguration)
            .apply { headers.add("cache-control", "no-cache") }
        return sdkTracer.traceSectionWithLog(
            transaction = transaction,
            label = TraceLabel(TraceTag.Configuration, "get remote configuration")
        ) {
            fetchAndStoreConfiguration(
                endpoint,
                transaction,
                dustLoggingAllowed,
                defaultConfiguration
            )
        }
    }

    override suspend fun getConfiguration(
        transaction: ServiceTransaction,
        dustLoggingAllowed: Boolean
    ): Configuration {
        return sdkTracer.suspendTraceSectionWithLog(
            transaction = transaction,
            label = TraceLabel(
                TraceTag.Configuration,
                "getConfiguration(cached config available: ${configuration != null})"
            )
        ) {
            // Both the check and the async launch run on dispatcher; if a load holds internalMutex
            // and a Deferred exists, this caller awaits that same result rather than starting
            // another fetch.
            withContext(dispatcher) {
                // Reuse the pending request while another caller holds the lock
                if (!internalMutex.isLocked || !::deferredConfig.isInitialized) {
                    deferredConfig = async { internalGetConfiguration(transaction, dustLoggingAllowed) }
                }
                deferredConfig.await()
            }
        }
    }

    override fun getConfigurationBlocking(
        transaction: ServiceTransaction,
        dustLoggingAllowed: Boolean
    ): Configuration {
        // Runs the whole blocking load on the calling thread inside
        // threadGuard.withMainThreadGuard.
        return threadGuard.withMainThreadGuard {
            runConfigurationBlocking(transaction, dustLoggingAllowed)
        }
    }

    override fun getLocalConfiguration(): Configuration? = configuration

    @VisibleForTesting
    internal suspend fun internalGetConfiguration(
        transaction: ServiceTransaction,
        dustLoggingAllowed: Boolean
    ): Configuration {
        var configuration: Configuration? = null
        // getConfiguration checks that internalMutex is held for the whole load when it decides
        // whether to share deferredConfig.
        internalMutex.withLock {
            configuration = getConfigurationBlocking(transaction, dustLoggingAllowed)
        }
        // The assignment inside withLock either runs or throws, so the value is set by this point.
        return configuration!!
    }

    @VisibleForTesting
    internal fun isConfigurationValid(): Boolean {
        // needsRemoteFetch overrides the TTL, so a configuration read from storage is not reused
        // until a fetch or its fallback has run.
        return if (needsRemoteFetch) {
            false
        } else {
            configuration?.isCurrent ?: false
        }
    }

    private fun runConfigurationBlocking(
        registrationServiceTransaction: ServiceTransaction, dustLoggingAllowed: Boolean
    ) = runBlocking {
        blockingMutex.withLock {
            // Storage is read only while nothing is in memory, and its error cases are published
            // so listeners get them before any fetch.
            if (configuration == null) {
                // Fall back to the locally stored configuration
                val storedConfiguration =
                    storage.getConfiguration(registrationServiceTransaction, configConverter, dustLoggingAllowed)
                storedConfiguration?.let {
                    exceptionsUpdateNotifier.onNext(it.errorCases)
                }
                configuration = storedConfiguration
            }

            // When the cached copy is not valid, the fetch result or its fallback is returned
            // instead.
            return@runBlocking if (isConfigurationValid()) {
                configuration!!
            } else {
                fetchConfigurationBlocking(registrationServiceTransaction, dustLoggingAllowed)
            }
        }
    }

    private fun fetchAndStoreConfiguration(
        endpoint: Endpoint,
        transaction: ServiceTransaction,
        dustLoggingAllowed: Boolean,
        defaultConfiguration: Configuration
    ): Configuration {
        try {
            // ConfigurationResponseHandler runs ahead of the SDK's default response and
            // service-error handlers.
            val middleware = listOf(ConfigurationResponseHandler(transaction)) +
                edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers()

            val request = SdkRequest(
                endpoint = endpoint,
                queryParams = emptyList(),
                requestPreparers = emptyList(),
                responseHandlers = middleware,
                body = null
            )

            val response = runBlocking {
                edgeSdk.executeRequest(request)
            }.also {
                // A failed result is turned into a thrown exception here, so getOrThrow only
                // returns on success; an EdgeError becomes a ServiceException carrying its status
                // code, the transaction id and any service errors.
                if (it.isFailure) {
                    val throwable =
                        it.exceptionOrNull()
                            ?: throw IllegalStateException("Failed to fetch configuration for unknown reason")

                    throw if (throwable is EdgeError) {
                        ServiceException.create(
                            responseCode = throwable.statusCode,
                            transactionId = transaction.id,
                            errors = throwable.serviceErrorResponse?.errors ?: emptyList()
                        )
                    } else {
                        throwable
                    }
                }
            }.getOrThrow()

            val source = response.responseData
            // use closes the response data after deserializing, and a null result becomes an
            // IllegalStateException.
            val newConfiguration = source.use {
                configConverter.deserialize(it, Configuration::class.java)
            } ?: throw java.lang.IllegalStateException(
                "Configuration has not been deserialized for unknown reason"
            )

            if (dustLoggingAllowed) {
                transaction.logDust(
                    event = CONFIGURATION_FETCH,
                    actionName = "urn:bamtech:dust:bamsdk:event:sdk",
                    level = LogLevel.INFO
                )
            }

            // A response equal to an empty Configuration counts as a failure and goes to the catch
            // block like any other error.
            if (newConfiguration == defaultConfiguration) {
                throw ServiceConfigurationError("Empty configuration fetched")
            }

            // State changes only after validation, in this order: memory, fetch time, storage,
            // then subscribers; clearing needsRemoteFetch last lets isConfigurationValid rely on
            // the TTL.
            configuration = newConfiguration
            lastFetchTimeSeconds = currentTimeSource.seconds()
            saveConfiguration(storage, newConfiguration, configConverter)
            exceptionsUpdateNotifier.onNext(newConfiguration.errorCases)
            needsRemoteFetch = false

            return newConfiguration
        } catch (throwable: Throwable) {
            val map = mapOf(Pair("error", throwable))
            if (dustLoggingAllowed) {
                transaction.logDust(
                    event = CONFIGURATION_FETCH,
                    actionName = "urn:bamtech:dust:bamsdk:error:sdk",
                    details = map,
                    level = LogLevel.ERROR
                )
            }

            val localConfiguration = configuration
            // A non-empty in-memory copy is returned and marked fresh, so no new fetch is
            // attempted until its TTL runs out.
            if (localConfiguration != null && localConfiguration != defaultConfiguration) {
                return localConfiguration.apply {
                    lastFetchTimeSeconds = currentTimeSource.seconds()
                    needsRemoteFetch = false
                }
            }
            // Otherwise the stored copy is tried, and the original error is rethrown only when
            // storage holds none.
            return storage.getConfiguration(
                transaction,
                configConverter
            ) ?: throw throwable
        }
    }
}
