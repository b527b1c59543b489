/*
 * Widevine DRM provider that forwards all nine constructor dependencies, unchanged and in the same
 * order, to DefaultWidevineDrmProvider. Every other behaviour is inherited from that base class.
 * Only getCapability is overridden, so it is the sole point where this type differs from the base
 * class.
 */
package com.jalnovo.sdk.internal.media.drm

import com.jalnovo.sdk.media.adapters.AnalyticsPlaybackEventListener
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.NetworkConfigurationProvider
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.AnalyticsNetworkHelper
import com.jalnovo.sdk.media.drm.Capability
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalnovo.sdk.plugin.PluginRegistry
import com.google.common.base.Optional

import kotlinx.coroutines.CoroutineDispatcher

internal class TestWidevineDrmProvider(
        networkConfigurationProvider: NetworkConfigurationProvider,
        configurationProvider: ConfigurationProvider,
        converters: ConverterProvider,
        pluginRegistry: PluginRegistry,
        analyticsNetworkHelper: AnalyticsNetworkHelper,
        extensionInstanceProvider: ExtensionInstanceProvider,
        drmRequestGenerator: DrmRequestGenerator,
        analyticsPlaybackEventListener: Optional<AnalyticsPlaybackEventListener>,
        ioDispatcher: CoroutineDispatcher
) : DefaultWidevineDrmProvider(
        networkConfigurationProvider,
        configurationProvider,
        converters,
        pluginRegistry,
        analyticsNetworkHelper,
        extensionInstanceProvider,
        drmRequestGenerator,
        analyticsPlaybackEventListener,
        ioDispatcher
) {
    /**
     * Instead of returning a Capability, this always throws NotImplementedError, so any caller
     * reaching it through this type gets an exception.
     */
    override suspend fun getCapability(transaction: ServiceTransaction): Capability = throw NotImplementedError()
}
