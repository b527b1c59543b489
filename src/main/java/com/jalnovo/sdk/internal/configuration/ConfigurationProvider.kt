/*
 * Declares how the SDK reads the remote configuration and the parts of it each service needs. The
 * block parameters pick a section with ServicesConfiguration as receiver. getCommonHeaders fills
 * the configuration's common header values by replacing each tokenMap key with its value, one
 * entry after another, so "sdk/{SDKVersion}" becomes "sdk/" plus that token's value. The result is
 * stored on the configuration and returned from there on later calls, so a changed tokenMap no
 * longer reaches that configuration.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * The SDK's view of the remote configuration: whole, per service, per service link, with the
 * headers every call carries.
 */
interface ConfigurationProvider {
    /**
     * Token keys mapped to the values that replace them in header values.
     */
    val tokenMap: Map<String, String>
    val bootstrapConfiguration: BootstrapConfiguration
    val cachedConfiguration: Configuration?

    suspend fun getConfiguration(transaction: ServiceTransaction): Configuration

    /**
     * The same result as getConfiguration, for callers outside a coroutine; it blocks the calling
     * thread.
     */
    fun getConfigurationBlocking(transaction: ServiceTransaction): Configuration

    /**
     * The block chooses one service's section of the configuration; its result type is the return
     * type.
     */
    suspend fun <T : ServiceConfiguration> getServiceConfiguration(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): T

    suspend fun <T : ServiceExtras> getServiceConfigurationExtras(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): T

    suspend fun <T : ServiceExtras> getServiceConfigurationExtrasNoDust(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): T

    fun <T : ServiceExtras> getServiceConfigurationExtrasBlocking(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): T

    suspend fun getServiceLink(transaction: ServiceTransaction, block: ServicesConfiguration.() -> Link): Link

    suspend fun getLocationConfiguration(transaction: ServiceTransaction): LocationConfiguration

    fun getCommonValueBlocking(transaction: ServiceTransaction, key: String): String

    /**
     * Besides the service, this takes a region, a default client key and a region map chosen from
     * the configuration.
     */
    suspend fun getDynamicServiceLink(
        transaction: ServiceTransaction,
        defaultClientKey: String,
        region: String?,
        getService: ServicesConfiguration.() -> ServiceConfiguration,
        getRegionMap: ServicesConfiguration.() -> Map<String, String>
    ): Link

    /**
     * Takes the configuration to use as an argument instead of fetching one.
     */
    fun getCommonPlusInternalHeaders(transaction: ServiceTransaction, configuration: Configuration): Map<String, String>
}

/**
 * The configuration's common headers with each token of the map (`{SDKVersion}`, ...) replaced by
 * its value; worked out once per configuration.
 */
internal fun getCommonHeaders(configuration: Configuration, tokenMap: Map<String, String>): Map<String, String> =
    configuration.resolvedCommonHeaders ?: configuration.commonHeaders
        .mapValues { (_, value) -> tokenMap.entries.fold(value) { acc, token -> acc.replace(token.key, token.value) } }
        .also { configuration.resolvedCommonHeaders = it }
