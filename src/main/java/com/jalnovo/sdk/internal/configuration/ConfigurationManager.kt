package com.jalnovo.sdk.internal.configuration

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
