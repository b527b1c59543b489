package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * Fetches, caches and stores the remote configuration.
 */
interface ConfigurationManager {
    suspend fun getConfiguration(transaction: ServiceTransaction, dustLoggingAllowed: Boolean): Configuration

    fun getConfigurationBlocking(transaction: ServiceTransaction, dustLoggingAllowed: Boolean): Configuration

    /**
     * The configuration held in memory, or null before the first fetch or load.
     */
    fun getLocalConfiguration(): Configuration?
}

/**
 * The dust event of a configuration fetch.
 */
internal const val CONFIGURATION_FETCH = "urn:bamtech:dust:bamsdk:service:configuration:getConfiguration"

/**
 * Stores a fetched configuration; a failure to store leaves the fetched one in use.
 */
internal fun saveConfiguration(storage: Storage, configuration: Configuration, converter: Converter) {
    try {
        storage.saveConfiguration(configuration, converter)
    } catch (e: Exception) {
        // the configuration stays in memory; the next fetch stores it again
    }
}
