/*
 * Tests the site-configuration controller against a local HTTP server. Before each test, setUp
 * answers only the site path, points the SDK's service host at the server and installs a DI
 * component. Each test builds its controllers over one IdentitySession, so they share its unsecure
 * storage, where the fetched configuration is cached under the client, environment and language
 * key. One test checks that a first start downloads and caches, and that a second start returns
 * the cached copy while refreshing it in the background. The other checks that a keyed error
 * leaves the cache untouched.
 */
package com.evtetec.id.android.core.scalp

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.evtetec.id.android.core.configuration.Environment
import com.evtetec.id.android.core.configuration.EnvironmentConfiguration
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.dependencyinjection.DIModule
import com.evtetec.id.android.dependencyinjection.DaggerDIComponent
import com.evtetec.id.android.session.IdentitySession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SCALPControllerTest {

    private val server = MockWebServer()
    private val config = IdentityConfig("ABC-NEWS", Environment.QA)
    private val context: Context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Reply for the site path, called per request; a test reassigns it to change what later
     * requests receive.
     */
    private var siteReply = { siteConfig("US") }

    /**
     * A minimal site configuration in which only the country varies. That country is what ends up
     * as detectedCountry.
     */
    private fun siteConfig(country: String) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody("""{"data":{"compliance":{"defaultAgeBand":"ADULT","ageBands":{"ADULT":{"country":"$country"}}}}}""")

    @Before
    fun setUp() {
        // Any path other than the site configuration with langPref=en-US gets 404, so an
        // unexpected request fails instead of returning data.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/qa/op/ABC-NEWS/configuration/site?langPref=en-US")) siteReply()
                else MockResponse().setResponseCode(404)
        }
        server.start()
        // The expected paths begin with /qa/op/ABC-NEWS, matching the QA environment and client id
        // in config.
        EnvironmentConfiguration.serviceHost = server.url("/").toString()
        // The controller cancels its periodic refresh through WorkManager when it is built.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        DIDagger.setComponent(
            DaggerDIComponent.builder()
                .appContext(context)
                .identityConfig(config)
                .defaultScope(scope)
                .dIModule(object : DIModule() {
                    // The Android Keystore behind the encrypted preferences is not available here.
                    override fun provideSecureSharedPreferences(appContext: Context) =
                        appContext.getSharedPreferences("secure-test", Context.MODE_PRIVATE)
                })
                .build()
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** The controller as the SDK's module builds it, over the component's storage and services. */
    private fun controller(session: IdentitySession) = DIModule().provideSiteConfigController(
        context, session.unsecureStorage, config, session.orchestrationService, session.siteConfigHolder,
        session.telemetry, session.stumper, scope,
    ) as SCALPController

    /**
     * Reads the cached configuration as a String, or null when nothing is stored.
     */
    private fun cached(session: IdentitySession) =
        session.unsecureStorage.getOptional("SCALP.ABC-NEWS.QA.en-US", null, String::class.java, null)

    @Test
    fun theConfigurationIsDownloadedAndCachedThenReadFromTheCacheAndRefreshedOnTheNextStart() = runBlocking {
        val session = IdentitySession()

        // With an empty cache, the start fetches from the server: there is no error, the country
        // is US, and the returned configuration equals the cached string.
        val first = controller(session).initializeSiteConfigHolder()
        assertNull(first.error)
        assertEquals("US", session.siteConfigHolder.detectedCountry)
        assertEquals(first.siteConfig, cached(session))

        siteReply = { siteConfig("CA") }
        // A second controller over the same session finds the cache. Its start returns the cached
        // US copy even though the server now answers CA.
        val next = controller(session)
        val second = next.initializeSiteConfigHolder()
        assertEquals(first.siteConfig, second.siteConfig)
        assertEquals("US", session.siteConfigHolder.detectedCountry)

        // refreshJob is the background fetch this start launched. Joining it waits until the CA
        // reply has overwritten the cache.
        next.refreshJob!!.join()
        assertEquals(true, cached(session)!!.contains("\"CA\""))
        // There are two requests in all: the first start's download and the second start's
        // refresh.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun aKeyedErrorWithoutDataFailsTheFetchAndKeepsTheCachedConfiguration() = runBlocking {
        val session = IdentitySession()
        // Seeds the cache with a successful US fetch.
        controller(session).fetchSiteConfig()
        val before = cached(session)

        // An errors array marked isKey, with no data block.
        siteReply = {
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"errors":[{"message":"unavailable","extensions":{"isKey":true,"category":"ERROR_CATEGORY_SERVICE_INTERACTION_ERROR"}}]}"""
            )
        }
        val result = controller(session).fetchSiteConfig()

        assertNull(result.siteConfig)
        assertNotNull(result.error)
        // The failed fetch must neither overwrite nor clear the earlier cached value.
        assertEquals(before, cached(session))
    }
}
