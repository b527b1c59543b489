/*
 * Checks that the DRM capability provider answers uhd when it cannot build a capability lookup,
 * and that it sends no request to the capability endpoint. providerFor queues only a configuration
 * document carrying the given DRM endpoints and extras, then creates a session whose plugin
 * captures the registry. From that registry it builds the DRM provider on the configuration,
 * transaction and extension providers. The test then checks that the configuration fetch was the
 * only request the server saw.
 */
package com.jalnovo.sdk.internal.media

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.common.base.Optional
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.internal.configuration.NetworkConfigurationProvider
import com.jalnovo.sdk.internal.media.drm.DefaultWidevineDrmProvider
import com.jalnovo.sdk.internal.media.drm.DrmRequestGenerator
import com.jalnovo.sdk.internal.plugin.ConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.TransactionProviderExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.AnalyticsNetworkHelper
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.drm.Capability
import com.jalnovo.sdk.plugin.DefaultExtensionInstanceProvider
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.internal.networking.DefaultConverterProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrmCapabilityProviderTest {

    /**
     * A new server for each test, shut down afterwards.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The key data of a capability request comes from the device's Widevine module, which the test
     * host lacks: the lookup is not configured, the provider answers uhd and sends nothing.
     */
    @Test
    fun lookupWithoutKeyDataFallsBackToUhd() {
        // The capability endpoint points at the mock server, so any lookup would appear as a
        // request.
        val provider = providerFor(""""widevineCapability":{"href":"${server.url("/drm/capability")}","method":"POST"}""")

        assertEquals(Capability.uhd, runBlocking { provider.getCapability(transaction) })
        // The configuration path carries the "client-id" and "test" values given to createSession.
        // It is the only path listed, so no capability request was made.
        assertEquals(listOf("/configuration/client-id/android/phone/test.json"), List(server.requestCount) { server.takeRequest().path })
    }

    /**
     * Set as a side effect of providerFor, which must run before the transaction is read.
     */
    private lateinit var transaction: ServiceTransaction

    private fun providerFor(endpoints: String): DrmCapabilityProvider {
        // Unlike the other tests, no orchestration endpoint and no registration answer are queued;
        // only this configuration is served.
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""
            {"services":{"drm":{"client":{"endpoints":{$endpoints}},
             "extras":{"widevineCapabilityDrmData":"AAAAW3Bzc2gAAAAA7e+LqXnWSs6jyCfc1R0h7QAAADsIARIQ"}}}}
        """))
        val holder = RegistryHolder()
        SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, listOf(PluginBootstrap(RegistryPlugin::class.java, holder))
        )
        val registry = holder.registry
        // Stores the transaction in the field the test passes to getCapability.
        transaction = registry.getExtension(TransactionProviderExtension::class.java).instance.get() as ServiceTransaction
        // The anonymous NetworkConfigurationProvider overrides nothing and relies on the
        // interface's defaults. Optional.absent() leaves the optional dependency unset.
        val widevine = DefaultWidevineDrmProvider(
            object : NetworkConfigurationProvider {},
            registry.getExtension(ConfigurationProviderExtension::class.java).instance,
            DefaultConverterProvider(),
            registry,
            AnalyticsNetworkHelper(ApplicationProvider.getApplicationContext()),
            DefaultExtensionInstanceProvider(registry),
            DrmRequestGenerator(),
            Optional.absent(),
            Dispatchers.IO
        )
        // The capability provider runs its work on the IO dispatcher.
        return DrmCapabilityProvider(widevine, Dispatchers.IO)
    }

    /**
     * Carries the registry out of plugin initialization to the test.
     */
    class RegistryHolder : PluginExtra {
        lateinit var registry: PluginRegistry
    }

    /**
     * Fails if the extra is not the holder given in PluginBootstrap.
     */
    class RegistryPlugin : Plugin {
        override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
            (extra as RegistryHolder).registry = registry
        }
    }

    /**
     * Every call on this proxy throws, so any query of the media capabilities fails the test.
     */
    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
