/*
 * Builds SessionProvider2 against a MockWebServer that first serves the client configuration, then
 * answers the device registration at the endpoint that configuration names.
 * SdkConfig.configurationHost is a shared setting that each test rewrites, so tearDown restores
 * it. The last test instead takes the session from the application's component, against a service
 * started in the test that records each operation it receives.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.configuration.ServiceEnvironmentName
import com.jalnovo.sdk.internal.configuration.ConfigurationHostName
import com.jalnovo.sdk.internal.plugin.SessionExchangerStoreExtension
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.session.GrantRenewal
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import com.evtetec.abcnews.application.NewsApplication
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionProvider2Test {

    private val server = MockWebServer()
    private val events = mutableListOf<EntityEvent>()
    /**
     * Records every event the provider reports, in order.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
            events += event
        }
    }, CourierContextChain(Single.never<Any>()))

    @After
    fun tearDown() {
        server.shutdown()
        // Restored because the value outlives this test instance.
        SdkConfig.configurationHost = "http://localhost:8091"
    }

    @Test
    fun theSessionIsBuiltOnceWithItsRenewalHandlerAndHandedOutOnceItsTokenIsHad() {
        val graphQl = server.url("/graphql").toString()
        // The configuration names the mock server's /graphql as registerDevice's endpoint, so the
        // next enqueued response answers it.
        server.enqueue(json("""{"services":{"orchestration":{"client":{"endpoints":{"registerDevice":{"href":"$graphQl","method":"POST"}}}}}}"""))
        server.enqueue(json("""{"data":{"registerDevice":{"__typename":"RegisterDevice"}},"extensions":{"sdk":{"token":{"accessToken":"device-token",
            "accessTokenType":"Device","tokenType":"bearer","expiresIn":3600,"refreshToken":"refresh"},
            "grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}"""))
        val provider = provider()

        // Runs on the io scheduler; blockingGet waits for the registration to finish.
        val session = provider.getSession().subscribeOn(Schedulers.io()).blockingGet()

        // The same instance comes back, so the session is built once.
        assertSame(session, provider.getSessionSingle().blockingGet())
        // The configuration request's path carries the client key and qa from the SdkConfig.
        assertEquals("/dev/configuration/client-key/android/phone/qa.json", server.takeRequest().path)
        // The session's exchanger store holds an entry under GrantRenewal's simple name.
        assertNotNull(session.getExtension(SessionExchangerStoreExtension::class.java).instance.get(GrantRenewal::class.java.simpleName))
        assertTrue(events.isEmpty())
    }

    @Test
    fun aSessionWhoseTokenCannotBeHadIsResetAndTheResetReported() {
        // Every request, up to three of them, fails with a 500.
        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) }

        // awaitDone limits the wait to 10 seconds, whether the Single ends in success or in error.
        provider().getSession().subscribeOn(Schedulers.io()).test().awaitDone(10, TimeUnit.SECONDS)

        // Exactly one SessionResetException is reported, and it wraps the failure that caused it.
        val reset = events.filterIsInstance<SessionResetException>().single()
        assertEquals("Session token invalid, resetting session", reset.message)
        assertNotNull(reset.cause)
    }

    /** The app's session, as its component makes it for the production environment, at the setting's streaming service. */
    @Test
    fun theAppsSessionRegistersTheDeviceWithItsKeyAndRenewsAnExpiredToken() {
        val service = StreamingServiceStandIn(tokenLifetime = -1).start()
        try {
            SdkConfig.configurationHost = service.url
            // This is the session provider as the app's component builds it, reading the
            // configuration host set just above.
            val sessions = ApplicationProvider.getApplicationContext<NewsApplication>().appComponent.dssComponent.getSession()

            val session = sessions.getSession().subscribeOn(Schedulers.io()).blockingGet()
            assertEquals("registerDevice", service.operations.first())
            // Its token expired a second before it was issued, so a call even in the same millisecond finds it expired:
            // the same session is handed out, its token renewed by the device's grant.
            assertSame(session, sessions.getSession().subscribeOn(Schedulers.io()).blockingGet())
            assertEquals("exchangeDeviceGrantForAccessToken", service.operations.last())
        } finally {
            // Stopped even when an assertion fails.
            service.stop()
        }
    }

    /**
     * Points the global configuration host at this test's server before building, so the
     * provider's configuration request reaches it.
     */
    private fun provider(): SessionProvider2 {
        SdkConfig.configurationHost = server.url("/").toString()
        return SessionProvider2(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(),
            SdkConfig("client-key", ServiceEnvironmentName.QA, ConfigurationHostName.DEV), courier,
        )
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Any call on these capabilities throws, so the flows under test must not use them.
     */
    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
