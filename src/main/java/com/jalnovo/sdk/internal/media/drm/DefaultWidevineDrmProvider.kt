/*
 * Asks the edge service which Widevine capability the device reports. getCapability reads the DRM
 * service configuration, resolves the drm/widevineCapability endpoint, and has DrmRequestGenerator
 * turn the configured base64 init data into MediaDrm key-request bytes. It posts those bytes
 * through the registry-provided EdgeRequestExecutor and parses the JSON reply into a
 * CapabilityResponse. A missing endpoint or empty key data raises InvalidStateException, while any
 * failure during execution or parsing yields Capability.none.
 */
package com.jalnovo.sdk.internal.media.drm

import com.jalnovo.sdk.media.adapters.AnalyticsPlaybackEventListener
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.BinaryRequestBody
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.NetworkConfigurationProvider
import com.jalnovo.sdk.internal.configuration.WIDEVINE_GET_CAPABILITY
import com.jalnovo.sdk.internal.media.qoe.QoEEventInterval
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events
import com.jalnovo.sdk.media.AnalyticsNetworkHelper
import com.jalnovo.sdk.media.drm.Capability
import com.jalnovo.sdk.media.drm.CapabilityResponse
import com.jalnovo.sdk.media.drm.DrmProvider
import com.jalnovo.sdk.plugin.EdgeRequestExecutor
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.service.ServiceError
import com.google.common.base.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Declared open, and getCapability stays open as an override, so a subclass can replace the
 * capability lookup.
 */
open class DefaultWidevineDrmProvider(
    networkConfigurationProvider: NetworkConfigurationProvider,
    internal val configurationProvider: ConfigurationProvider,
    private val converters: ConverterProvider,
    private val pluginRegistry: PluginRegistry,
    private val analyticsNetworkHelper: AnalyticsNetworkHelper,
    private val extensionInstanceProvider: ExtensionInstanceProvider,
    private val drmRequestGenerator: DrmRequestGenerator,
    private val analyticsPlaybackEventListener: Optional<AnalyticsPlaybackEventListener>,
    private val ioDispatcher: CoroutineDispatcher
) :
    DrmProvider,
    NetworkConfigurationProvider by networkConfigurationProvider {

    private val edgeExecutor: EdgeRequestExecutor by lazy { pluginRegistry.getExtension(EdgeRequestExecutor::class.java) }

    private val requestTimerMap: MutableMap<UUID, QoEEventInterval> = mutableMapOf()

    /**
     * Same scheme UUID string as the default argument of DrmRequestGenerator.generateKeyData.
     */
    private val uuid = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")

    /**
     * Runs on ioDispatcher, so the blocking MediaDrm work and the readUtf8 call stay off the
     * caller's thread.
     */
    override suspend fun getCapability(transaction: ServiceTransaction): Capability = withContext(ioDispatcher) {
        // The lambda selects the drm section, whose extras supply the widevineCapabilityDrmData
        // used below.
        val drmConfig = configurationProvider.getServiceConfiguration(transaction) { drm }
        // Build the edge request to execute
        val endpoint = edgeExecutor.endpointProvider.getEndpoint("drm", "widevineCapability")
            ?: throw InvalidStateException(transaction.id, listOf(ServiceError("preflightNotConfigured")))

        // Generate the capability key data from the configured DRM data
        val data = drmConfig.extras.widevineCapabilityDrmData
            ?.let { drmRequestGenerator.generateKeyData(it) }
            ?.takeIf { it.isNotEmpty() }
            ?: throw InvalidStateException(transaction.id, listOf(ServiceError("preflightNotConfigured")))

        transaction.edgeLogTransaction.getServiceInteractionBuilder(endpoint.url)
        // The body carries the raw key-request bytes rather than the base64 config string, sent
        // with the default middleware and the default response and service error handlers.
        val request = SdkRequest(
            endpoint,
            emptyList(),
            edgeExecutor.middlewareFactory.dictionaryMiddlewareModels(),
            edgeExecutor.middlewareFactory.defaultResponseAndServiceErrorsHandlers(),
            BinaryRequestBody("application/octet-stream", data)
        )
        // Only this block is guarded: the InvalidStateException thrown above for missing setup
        // reaches the caller.
        try {
            // The lambda maps the response; use closes the source after reading, and a null body
            // or a null Moshi result falls back to CapabilityResponse(Capability.none).
            edgeExecutor.execute(transaction, request, Events.WIDEVINE_GET_CAPABILITY) {
                it.responseData
                    ?.use { source -> source.readUtf8() }
                    ?.let { responseString ->
                        converters.moshiIdentityConverter.fromJson(responseString, CapabilityResponse::class.java)
                    }
                    ?: CapabilityResponse(Capability.none)
            }.capability
        } catch (t: Throwable) {
            // Any Throwable from execute or JSON parsing, for example malformed JSON, is printed
            // and turned into Capability.none.
            t.printStackTrace()
            Capability.none
        }
    }

    companion object
}
