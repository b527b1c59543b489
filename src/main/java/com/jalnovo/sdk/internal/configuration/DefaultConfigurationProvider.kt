/*
 * Wraps a ConfigurationManager to hand out the whole Configuration, pieces of its services section
 * and ready-to-use links for a ServiceTransaction. Each lookup fetches the Configuration through
 * the manager, either suspending or blocking, then applies a caller-supplied lambda to its
 * services. Client settings and links get headers from getCommonPlusInternalHeaders merged in.
 * Only getServiceConfigurationExtras and getServiceLink pass true as the manager's second flag;
 * every other path passes false. tokenMap is built once in init from bootstrap values and is used
 * whenever headers are built.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.service.ServiceTransaction
import java.util.UUID
import unnamed.serviceRequestOf

public class DefaultConfigurationProvider(manager: ConfigurationManager, bootstrapConfiguration: BootstrapConfiguration) : ConfigurationProvider {
    private val manager: ConfigurationManager
    override val bootstrapConfiguration: BootstrapConfiguration
    override val tokenMap: Map<String, String>

    public override suspend fun getConfiguration(transaction: ServiceTransaction): Configuration {
        return this.manager.getConfiguration(transaction, false)
    }

    public override fun getConfigurationBlocking(transaction: ServiceTransaction): Configuration {
        return this.manager.getConfigurationBlocking(transaction, false)
    }

    /**
     * Reads the manager's local copy directly, so no transaction is needed.
     */
    override val cachedConfiguration: Configuration?
        get() = this.manager.getLocalConfiguration()

    private fun <T : ServiceConfiguration> attachHeadersAndGetServiceConfig(configuration: Configuration, transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): T {
        val config: T = block.invoke(configuration.services)
        // Replaces the client's headers with a fresh mutable copy on every call. A new
        // X-Request-ID is generated each time.
        config.client.headers = (this.getCommonPlusInternalHeaders(transaction, configuration).toMutableMap())
        return config
    }

    public override suspend fun <T : ServiceConfiguration> getServiceConfiguration(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): T {
        val configuration: Configuration = this.manager.getConfiguration(transaction, false)
        return this.attachHeadersAndGetServiceConfig(configuration, transaction, block)
    }

    /**
     * Unlike service configurations, extras are returned without any headers attached.
     */
    private suspend fun <T : ServiceExtras> getServiceConfigurationExtrasInternal(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T, dustLoggingAllowed: Boolean): T {
        val configuration: Configuration = this.manager.getConfiguration(transaction, dustLoggingAllowed)
        return block.invoke(configuration.services)
    }

    public override suspend fun <T : ServiceExtras> getServiceConfigurationExtras(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): T {
        return this.getServiceConfigurationExtrasInternal(transaction, block, true)
    }

    public override suspend fun <T : ServiceExtras> getServiceConfigurationExtrasNoDust(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): T {
        return this.getServiceConfigurationExtrasInternal(transaction, block, false)
    }

    /**
     * This blocking path always passes false as the flag, even though the suspending
     * getServiceConfigurationExtras passes true.
     */
    public override fun <T : ServiceExtras> getServiceConfigurationExtrasBlocking(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): T {
        return block.invoke(this.manager.getConfigurationBlocking(transaction, false).services)
    }

    public override suspend fun getServiceLink(transaction: ServiceTransaction, block: ServicesConfiguration.() -> Link): Link {
        return this.getServiceLinkInternal(transaction, block, true)
    }

    private suspend fun getServiceLinkInternal(transaction: ServiceTransaction, block: ServicesConfiguration.() -> Link, dustLoggingAllowed: Boolean): Link {
        val configuration: Configuration = this.manager.getConfiguration(transaction, dustLoggingAllowed)
        // Builds a copy of the selected link with the common and internal headers added. The link
        // held in the configuration is left as it was.
        val link: Link = block.invoke(configuration.services).toLinkBuilder().headers { it.putAll(getCommonPlusInternalHeaders(transaction, configuration)) }.build()
        // Registers the outgoing request and the link's rel on the transaction's edge log before
        // the caller uses the link.
        transaction.edgeLogTransaction.initializeServiceInteractionBuilder(serviceRequestOf(link), link.rel)
        return link
    }

    public override suspend fun getLocationConfiguration(transaction: ServiceTransaction): LocationConfiguration {
        return this.manager.getConfiguration(transaction, false).location
    }

    public override fun getCommonValueBlocking(transaction: ServiceTransaction, key: String): String {
        try {
            // A missing key gives null, and casting null to String throws. That exception, like
            // any other failure here, ends in the catch.
            return this.getConfigurationBlocking(transaction).commonValues.get(key) as String
        } catch (e: Throwable) {
            return ""
        }
    }

    public override suspend fun getDynamicServiceLink(transaction: ServiceTransaction, defaultClientKey: String, region: String?, getService: ServicesConfiguration.() -> ServiceConfiguration, getRegionMap: ServicesConfiguration.() -> Map<String, String>): Link {
        val configuration: Configuration = this.manager.getConfiguration(transaction, false)
        val clientConfig = getService.invoke(configuration.services).client
        // A null region, or a region absent from the map, yields a null regionKey. Example: region
        // "eu" mapped to "euClient" selects "euClient" only if the client config contains that
        // key; otherwise defaultClientKey is used.
        val regionKey: String? = getRegionMap.invoke(configuration.services).get(region)
        val link: Link
        // Use the region-specific client only when it is set and known; otherwise fall back to the default client
        if (regionKey != null) {
            if (regionKey.isBlank()) {
                link = clientConfig.getLink(defaultClientKey)
            } else if (clientConfig.containsKey(regionKey)) {
                link = clientConfig.getLink(regionKey)
            } else {
                link = clientConfig.getLink(defaultClientKey)
            }
        } else {
            link = clientConfig.getLink(defaultClientKey)
        }
        val returnedLink: Link = link.toLinkBuilder().headers { it.putAll(getCommonPlusInternalHeaders(transaction, configuration)) }.build()
        transaction.edgeLogTransaction.initializeServiceInteractionBuilder(serviceRequestOf(returnedLink), returnedLink.rel)
        return returnedLink
    }

    public override fun getCommonPlusInternalHeaders(transaction: ServiceTransaction, configuration: Configuration): Map<String, String> {
        // Map addition lets these three entries override any same-named entries from
        // getCommonHeaders. The transaction ID is stable for a transaction, while the request ID
        // is random on each call.
        return getCommonHeaders(configuration, tokenMap) + mapOf("X-BAMSDK-Transaction-ID" to transaction.id.toString(), "X-Request-ID" to UUID.randomUUID().toString(), "X-Request-Yp-Id" to (this.bootstrapConfiguration.ypServiceId ?: "YOUR_YP_SERVICE_ID"))
    }

    init {
        this.manager = manager
        this.bootstrapConfiguration = bootstrapConfiguration
        // Keys are brace-wrapped tokens; the values come from bootstrapConfiguration apart from
        // the first two fixed ones. The map is passed to getCommonHeaders each time headers are
        // built.
        this.tokenMap = mapOf(
            "{SDKVersion}" to "22.0.0",
            "{deviceFamily}" to "android",
            "{applicationRuntime}" to this.bootstrapConfiguration.applicationRuntime,
            "{deviceProfile}" to this.bootstrapConfiguration.deviceProfile,
            "{applicationVersion}" to this.bootstrapConfiguration.applicationVersion,
            "{clientId}" to this.bootstrapConfiguration.clientIdHeaderValue
        )
    }
}
