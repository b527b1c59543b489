package com.jalnovo.sdk.internal.sockets.processors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.OffdeviceTokenRefreshMessageV2
import com.jalnovo.sdk.internal.graphql.DefaultGraphQlClient
import com.jalnovo.sdk.internal.location.DefaultLocationResolver
import com.jalnovo.sdk.internal.location.LocationSharingHeaderUpdater
import com.jalnovo.sdk.internal.networking.DefaultConverterProvider
import com.jalnovo.sdk.internal.plugin.ConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.RxConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.TransactionProviderExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.DefaultInternalSessionStateProvider
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.internal.token.DefaultGraphQlTokenExchangeManager
import com.jalnovo.sdk.location.NullGeoProvider
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.plugin.DefaultExtensionInstanceProvider
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.session.DefaultSessionApi
import com.jalnovo.sdk.session.OffDeviceTokenRefreshedEvent
import com.jalnovo.sdk.session.SessionApi
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A refresh token handed over by another device is exchanged together with the session's own. */
@RunWith(RobolectricTestRunner::class)
class OffDeviceTokenRefreshTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun offDeviceRefreshTokenIsExchangedAndReported() {
        val graphQl = server.url("/graphql").toString()
        server.enqueue(json("""
            {"services":{"orchestration":{"client":{"endpoints":{"registerDevice":{"href":"$graphQl/register","method":"POST"},
             "exchangeAccountDelegationRefreshToken":{"href":"$graphQl/exchange","method":"POST"}}}}}}
        """))
        server.enqueue(json("""
            {"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{"accessToken":"device-token",
             "accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"device-refresh"},
             "grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
        """))
        server.enqueue(json("""
            {"data":{"exchangeAccountDelegationRefreshToken":{"activeSession":$SESSION}},"extensions":{"sdk":{"token":{
             "accessToken":"account-token","accessTokenType":"Account","tokenType":"bearer","expiresIn":3600,"refreshToken":"account-refresh"}}}}
        """))
        val holder = RegistryHolder()
        val session = SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, listOf(PluginBootstrap(RegistryPlugin::class.java, holder))
        )
        session.getSessionToken().subscribeOn(Schedulers.io()).blockingGet()
        val events = ArrayBlockingQueue<OffDeviceTokenRefreshedEvent>(1)
        (session.getExtension(SessionApi::class.java) as DefaultSessionApi).onOffDeviceTokenRefreshed.addEventHandler { events.add(it!!) }

        processor(holder.registry).process(MessageEnvelope(OffdeviceTokenRefreshMessageV2("handed-over", offerId = "offer-1")))

        val event = events.poll(10, TimeUnit.SECONDS)!!
        assertNull(event.error)
        assertEquals("offer-1", event.offerId)
        val exchange = List(server.requestCount) { server.takeRequest() }.single { it.path == "/graphql/exchange" }.body.readUtf8()
        assertTrue(exchange, exchange.contains("handed-over") && exchange.contains("device-refresh"))
    }

    private fun processor(registry: PluginRegistry): ExchangeRefreshTokenEventProcessor {
        @Suppress("UNCHECKED_CAST")
        val transactions = registry.getExtension(TransactionProviderExtension::class.java).instance as Provider<ServiceTransaction>
        val converters = DefaultConverterProvider()
        val graphQl = DefaultGraphQlClient(
            registry.getExtension(ConfigurationProviderExtension::class.java).instance, registry,
            DefaultLocationResolver(registry.getExtension(RxConfigurationProviderExtension::class.java).instance, NullGeoProvider),
            LocationSharingHeaderUpdater(), converters.moshiIdentityConverter
        )
        return ExchangeRefreshTokenEventProcessor(
            transactions, registry.getExtension(AccessTokenProvider::class.java), DefaultGraphQlTokenExchangeManager(graphQl),
            DefaultExtensionInstanceProvider(registry), DefaultInternalSessionStateProvider()
        )
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    class RegistryHolder : PluginExtra {
        lateinit var registry: PluginRegistry
    }

    class RegistryPlugin : Plugin {
        override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
            (extra as RegistryHolder).registry = registry
        }
    }

    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider

    private companion object {
        const val SESSION = """{"device":{"id":"device-1","platform":"android"},"entitlements":[],"inSupportedLocation":true,
            "isSubscriber":false,"location":{"type":"ZIP_CODE"},"sessionId":"session-1"}"""
    }
}
