/*
 * Holds the collaborators a PlayReady DrmProvider needs: configuration, converters, the telemetry
 * event buffer, key request generation, analytics helpers and the IO dispatcher. Every
 * NetworkConfigurationProvider call is forwarded to the instance passed to the constructor through
 * Kotlin class delegation. The edge executor is taken from the plugin registry on first use, not
 * at construction.
 */
package com.jalnovo.sdk.internal.media.drm

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.NetworkConfigurationProvider
import com.jalnovo.sdk.internal.media.qoe.QoEEventInterval
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.media.AnalyticsNetworkHelper
import com.jalnovo.sdk.media.drm.DrmProvider
import com.jalnovo.sdk.plugin.EdgeRequestExecutor
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalnovo.sdk.plugin.PluginRegistry
import kotlinx.coroutines.CoroutineDispatcher
import java.util.UUID

internal class DefaultPlayReadyDrmProvider(
    networkConfigurationProvider: NetworkConfigurationProvider,
    private val configurationProvider: ConfigurationProvider,
    private val converters: ConverterProvider,
    private val eventBuffer: EventBuffer,
    private val baseDustData: BaseDustClientData,
    private val analyticsNetworkHelper: AnalyticsNetworkHelper,
    private val drmRequestGenerator: DrmRequestGenerator,
    private val extensionInstanceProvider: ExtensionInstanceProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val pluginRegistry: PluginRegistry,
) :
    DrmProvider,
    NetworkConfigurationProvider by networkConfigurationProvider {

    /**
     * Resolved lazily, so the EdgeRequestExecutor extension only has to be registered before first
     * access; Kotlin's default lazy is synchronized, so concurrent first reads share one lookup.
     */
    private val edgeExecutor: EdgeRequestExecutor by lazy { pluginRegistry.getExtension(EdgeRequestExecutor::class.java) }

    private val uuid = UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95")
    /**
     * Plain mutable map keyed by UUID with no locking.
     */
    private val requestTimerMap: MutableMap<UUID, QoEEventInterval> = mutableMapOf()

    companion object {
        private const val PLAYREADY = "PLAYREADY"
    }
}
