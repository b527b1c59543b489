package com.jalnovo.sdk.android

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.session.SessionState
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkSessionTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun createSessionFetchesConfigurationAndRegistersDevice() {
        val graphQl = server.url("/graphql").toString()
        server.enqueue(json("""
            {"commonHeaders":{"X-BAMSDK-Client-ID":"{clientId}"},
             "services":{"orchestration":{"client":{"endpoints":{
                "registerDevice":{"href":"$graphQl","method":"POST","headers":{"Authorization":"Bearer {apiKey}"}}}}}}}
        """))
        server.enqueue(json("""
            {"data":{"registerDevice":{"__typename":"RegisterDevice"}},
             "extensions":{"sdk":{"token":{"accessToken":"device-token","accessTokenType":"Device",
                "tokenType":"bearer","expiresIn":3600,"refreshToken":"device-refresh"},
                "grant":{"device":{"grantType":"urn:device-grant","assertion":"grant-assertion"}}}}}
        """))

        val session = SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, emptyList()
        )
        assertTrue(session.getCurrentSessionState() is SessionState.Initializing)

        val token = session.getSessionToken().subscribeOn(Schedulers.io()).blockingGet()

        assertEquals("device-token", token)
        assertTrue(session.getCurrentSessionState() is SessionState.LoggedOut)
        assertEquals("/configuration/client-id/android/phone/test.json", server.takeRequest().path)
        val registration = server.takeRequest()
        assertEquals("Bearer api-key", registration.getHeader("Authorization"))
        assertEquals("client-id", registration.getHeader("X-BAMSDK-Client-ID"))
        assertTrue(registration.body.readUtf8().contains("registerDevice"))
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
