package com.jalnovo.sdk.android

import android.app.Application
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.EdgeSdkPlugin
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.device.DefaultDeviceAttributeProvider
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.core.CorePlugin
import com.jalnovo.sdk.internal.core.CorePluginExtra
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.plugin.DefaultPluginRegistry
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.plugin.PluginApi
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.session.SessionApi

/**
 * The session createSession hands the app. Extensions and plugin APIs come from the registry its
 * plugins filled; the session's state, tokens and reset are those of the [SessionApi] extension a
 * plugin registered, looked up once when the session is built.
 */
class SdkSession private constructor(
    private val registry: PluginRegistry,
    val bootstrapConfiguration: BootstrapConfiguration
) : Session, SessionApi by registry.getExtension(SessionApi::class.java) {

    override fun <EXTENSION : Extension> getExtension(extension: Class<EXTENSION>): EXTENSION =
        registry.getExtension(extension)

    override fun <PLUGIN_API : PluginApi> getPluginApi(api: Class<PLUGIN_API>): PLUGIN_API =
        registry.getPluginApi(api)

    override val errorApi: ErrorApi
        get() = registry.getPluginApi(ErrorApi::class.java)

    override val mediaApi: MediaApi
        get() = registry.getPluginApi(MediaApi::class.java)

    override val edgeSdk: EdgeSdk
        get() = registry.getPluginApi(EdgeSdkContainer::class.java).edgeSdk

    override val eventsSdk: EventsSdk
        get() = registry.getPluginApi(EventsSdk::class.java)

    companion object {
        /**
         * Starts the SDK's core and edge plugins, then the given ones, on one registry: each is
         * initialized with its extra, in list order, and once all are, each gets onReady. A plugin's failure reaches the caller.
         * The arguments are positional; the argN ones, which the app passes as null, false or 0,
         * are kept for that order and not read here.
         */
        @JvmStatic
        fun createSession(
            application: Application,
            mediaCapabilitiesProvider: MediaCapabilitiesProvider,
            apiKey: String,
            deviceProfile: String?,
            applicationName: String?,
            environment: String,
            debug: Boolean,
            applicationId: String?,
            applicationVersion: String?,
            clientId: String,
            configurationHost: String,
            ypServiceId: String?,
            arg13: Boolean,
            arg14: Any?,
            enableDebugLogging: Boolean,
            arg16: Any?,
            arg17: Boolean,
            arg18: Any?,
            arg19: Long,
            arg20: Any?,
            arg21: Any?,
            arg22: Any?,
            arg23: Any?,
            pluginBootstraps: List<PluginBootstrap>
        ): Session {
            val bootstrapConfiguration = BootstrapConfiguration(
                clientId = clientId,
                environment = environment,
                configurationHost = configurationHost,
                applicationId = applicationId ?: application.packageName,
                applicationName = applicationName ?: "",
                applicationVersion = applicationVersion ?: "",
                deviceProfile = deviceProfile ?: "phone",
                enableDebugLogging = debug || enableDebugLogging,
                ypServiceId = ypServiceId,
                apiKey = apiKey,
                deviceAttributeProvider = DefaultDeviceAttributeProvider(application, NoAdvertisingIdProvider, null, null)
            )
            val registry = DefaultPluginRegistry()
            // The core and the edge plugin come first: the app's plugins find their extensions.
            val bootstraps = listOf(
                PluginBootstrap(CorePlugin::class.java, CorePluginExtra(application, bootstrapConfiguration, mediaCapabilitiesProvider)),
                PluginBootstrap(EdgeSdkPlugin::class.java)
            ) + pluginBootstraps
            val plugins = bootstraps.map { it.createPlugin() }
            plugins.forEachIndexed { index, plugin -> plugin.initialize(registry, bootstraps[index].extra) }
            plugins.forEach { it.onReady() }
            return SdkSession(registry, bootstrapConfiguration)
        }
    }
}
