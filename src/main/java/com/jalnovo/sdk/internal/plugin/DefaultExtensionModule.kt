package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.location.GeoProvider
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.trace.SdkTracer
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient

/**
 * Gives a plugin's graph the core's objects, each read from the extension the core registered in
 * the session's plugin registry. A plugin started without the core fails here with the registry's
 * [IllegalStateException].
 */
class DefaultExtensionModule {
    fun configuration(registry: PluginRegistry): ConfigurationProvider =
        registry.getExtension(ConfigurationProviderExtension::class.java).instance

    fun rxConfiguration(registry: PluginRegistry): RxConfigurationProvider =
        registry.getExtension(RxConfigurationProviderExtension::class.java).instance

    /**
     * A new transaction from the core's transaction provider on each call.
     */
    fun serviceTransaction(registry: PluginRegistry): ServiceTransaction =
        registry.getExtension(TransactionProviderExtension::class.java).instance.get() as ServiceTransaction

    /**
     * The HTTP client the core's transactions carry.
     */
    fun okHttpBuilderEdgeSdk(registry: PluginRegistry): OkHttpClient = serviceTransaction(registry).client

    fun storage(registry: PluginRegistry): Storage = registry.getExtension(StorageExtension::class.java).instance

    fun getSdkInstanceId(registry: PluginRegistry): String =
        registry.getExtension(SdkInstanceIdExtension::class.java).instance

    fun getSdkTracer(registry: PluginRegistry): SdkTracer = registry.getExtension(SdkTracerExtension::class.java).instance

    fun getSessionInfoExtension(registry: PluginRegistry): SessionInfoUpdater =
        registry.getExtension(SessionUpdaterExtension::class.java).instance

    fun converterProvider(registry: PluginRegistry): ConverterProvider =
        registry.getExtension(ConverterProviderExtension::class.java).instance

    fun getGeoProvider(registry: PluginRegistry): GeoProvider = registry.getExtension(GeoProviderExtension::class.java).instance

    fun notifier(registry: PluginRegistry): PublishSubject<List<ServiceExceptionCaseMatch>> =
        registry.getExtension(ExceptionsUpdateNotifierExtension::class.java).instance
}
