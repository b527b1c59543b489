/*
 * Wires an EdgeSdk from app configuration and token services: a headers provider, an endpoint
 * provider, a token provider and the SDK itself. Each provider gets a lambda that calls a
 * companion function. Each of these functions gets a ServiceTransaction from the Provider when it
 * runs and reads configuration, tokens or access context through it. provideEdgeSdk takes the
 * other providers and the factory as arguments, so they must exist first.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.EdgeSdkFactory
import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.common.IUuidGenerator
import com.jalnovo.sdk.edge.request.data.RequestStrategy
import com.jalnovo.sdk.edge.request.data.RequestStrategyType
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

internal class EdgeSdkModule {
    fun provideEdgeSdkFactory(okHttpClient: OkHttpClient): EdgeSdkFactory = EdgeSdkFactory(okHttpClient)

    /**
     * The dispatcher and headers lambda go to DefaultCommonHeadersProvider; configuration is read
     * only when that provider invokes the lambda.
     */
    fun provideCommonHeadersProvider(
        configurationProvider: ConfigurationProvider,
        transactionProvider: Provider<ServiceTransaction>,
        dispatcher: CoroutineDispatcher
    ): ICommonHeadersProvider {
        return DefaultCommonHeadersProvider(
            dispatcher,
            provideCommonHeaders = {
                provideCommonHeaders(configurationProvider, transactionProvider)
            }
        )
    }

    fun provideEdgeSdk(
        instanceId: String,
        tokenProvider: DefaultTokenProvider,
        endpointProvider: EndpointProvider,
        commonHeadersProvider: ICommonHeadersProvider,
        edgeSdkFactory: EdgeSdkFactory,
        configurationProvider: ConfigurationProvider,
        transactionProvider: Provider<ServiceTransaction>
    ): EdgeSdk = edgeSdkFactory.createEdgeSdk(
        commonHeadersProvider,
        endpointProvider,
        tokenProvider,
        object : IUuidGenerator {
            // Every generated id is the same instanceId, so all requests from this SDK share one
            // value.
            override fun generate(): String = instanceId
        },
        requestStrategiesProvider = {
            provideRequestStrategies(configurationProvider, transactionProvider)
        }
    )

    /**
     * The lambda resolves a service and endpoint name to an Endpoint, or null, through
     * resolveEndpoint with the current transaction.
     */
    fun provideEndpointProvider(
        configurationProvider: ConfigurationProvider,
        transactionProvider: Provider<ServiceTransaction>,
        dispatcher: CoroutineDispatcher
    ): EndpointProvider =
        DefaultEndpointProvider(
            dispatcher
        ) { serviceName, endpointName ->
            resolveEndpoint(
                configurationProvider,
                transactionProvider,
                serviceName,
                endpointName
            )
        }

    /**
     * Inside both lambdas this is passed as the module argument that the companion functions hand
     * to logEvent on failure.
     */
    fun provideTokenProvider(
        accessContextUpdater: AccessContextUpdater,
        accessTokenProvider: AccessTokenProvider,
        transactionProvider: Provider<ServiceTransaction>
    ) = DefaultTokenProvider(
        provideAccessToken = { provideAccessToken(transactionProvider, accessTokenProvider, this) },
        updateAccessContext = { updateAccessContext(transactionProvider, accessContextUpdater, this) }
    )

    companion object {

        internal fun provideCommonHeaders(
            configurationProvider: ConfigurationProvider,
            serviceTransactionProvider: Provider<ServiceTransaction>
        ): Map<String, String> {
            val config = configurationProvider.getConfigurationBlocking(serviceTransactionProvider.get())
            return configurationProvider.getCommonPlusInternalHeaders(serviceTransactionProvider.get(), config)
        }

        internal fun resolveEndpoint(
            configurationProvider: ConfigurationProvider,
            serviceTransactionProvider: Provider<ServiceTransaction>,
            serviceName: String,
            endpointName: String
        ): Endpoint? {
            val serviceTransaction = serviceTransactionProvider.get()
            // Returns null when the service's client has no entry under endpointName; otherwise
            // the entry is converted with toEndpoint.
            return configurationProvider.getConfigurationBlocking(serviceTransaction).services.getServiceConfiguration(serviceName).client.endpoints[endpointName]?.toEndpoint()
        }

        // An empty requestStrategies map, or one with no recognised keys, gives an empty map.
        internal fun provideRequestStrategies(
            configurationProvider: ConfigurationProvider,
            serviceTransactionProvider: Provider<ServiceTransaction>,
        ): Map<RequestStrategyType, RequestStrategy> {
            val config = configurationProvider.getConfigurationBlocking(serviceTransactionProvider.get())

            // Keys match enum entry names ignoring case. Unknown keys are dropped. If two keys
            // differ only in case, the later one wins.
            return config.requestStrategies.mapNotNull { (key, value) ->
                RequestStrategyType.entries.firstOrNull { it.name.equals(key, ignoreCase = true) }
                    ?.let { it to value }
            }.toMap()
        }

        /**
         * Returns the access token for the current transaction; a failure is logged on the transaction and rethrown.
         */
        internal fun provideAccessToken(
            serviceTransactionProvider: Provider<ServiceTransaction>,
            accessTokenProvider: AccessTokenProvider,
            module: EdgeSdkModule
        ): String {
            // One transaction is used both to fetch the token and to log a failure.
            val serverTransaction = serviceTransactionProvider.get()
            return try {
                accessTokenProvider.getAccessTokenBlocking(serverTransaction)
            } catch (error: Throwable) {
                serverTransaction.logEvent(module, "unableToGetAccessToken", false)
                // Example: a RuntimeException wrapping an IOException throws the IOException; a
                // RuntimeException with no cause, or any other Throwable, is thrown itself.
                throw (if (error is RuntimeException) {
                    // Rethrow the cause of a RuntimeException when it has one.
                    error.cause ?: error
                } else {
                    error
                })
            }
        }

        /**
         * Updates the access context for the current transaction; a failure is only logged on the transaction.
         */
        internal fun updateAccessContext(
            serviceTransactionProvider: Provider<ServiceTransaction>,
            accessContextUpdater: AccessContextUpdater,
            module: EdgeSdkModule,
        ) {
            val serverTransaction = serviceTransactionProvider.get()
            try {
                // force is always true, and blockingGet holds the calling thread until the update
                // completes or fails.
                accessContextUpdater.getOrUpdate(serverTransaction, force = true).blockingGet()
            } catch (error: Throwable) {
                // The error is not rethrown, so callers continue as if the update had run.
                serverTransaction.logEvent(module, "unableToUpdateContext", false)
            }
        }
    }
}
