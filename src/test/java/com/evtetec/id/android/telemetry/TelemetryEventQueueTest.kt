/*
 * Checks that an event stored by an earlier run and never closed is reported on the next start.
 * The test puts one such event into an in-memory Room database, hands that database to the DI
 * component, and builds IdentityTelemetry. It then waits for the event request on the local
 * server, and for the database to empty, which shows the event was dropped after sending.
 */
package com.evtetec.id.android.telemetry

import android.content.Context
import androidx.room.Room
import com.evtetec.id.android.core.configuration.Environment
import com.evtetec.id.android.core.configuration.EnvironmentConfiguration
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.dependencyinjection.DIModule
import com.evtetec.id.android.dependencyinjection.DaggerDIComponent
import com.evtetec.id.android.telemetry.persistence.TelemetryDatabase
import com.evtetec.id.android.telemetry.persistence.telemetryDao
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TelemetryEventQueueTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun anEventLeftOpenByAnEarlierRunIsSentAsNotClosedAndThenDropped() = runBlocking {
        // One 200 reply is queued before start, so the single expected send succeeds.
        server.enqueue(MockResponse().setResponseCode(200))
        server.start()
        EnvironmentConfiguration.serviceHost = server.url("/").toString()
        val context: Context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, TelemetryDatabase::class.java).build()
        // The start time is one second ago, in milliseconds, as a string; the sent form must echo
        // it as startTimestamp.
        val started = (System.currentTimeMillis() - 1_000).toString()
        // Only a start timestamp is set, and the sent form is expected to report endTimestamp=-1.
        database.telemetryDao().insert(TelemetryEvent("e1", "LOG_INITIALIZE", "c1", "t1", disneyIdTelemetryStartTimestamp = started))
        DIDagger.setComponent(
            DaggerDIComponent.builder()
                .appContext(context)
                .identityConfig(IdentityConfig("ABC-NEWS", Environment.QA))
                .defaultScope(CoroutineScope(SupervisorJob() + Dispatchers.IO))
                .dIModule(object : DIModule() {
                    override fun provideSecureSharedPreferences(appContext: Context) =
                        appContext.getSharedPreferences("secure-test", Context.MODE_PRIVATE)

                    // The queue works over this in-memory database, so it finds the event inserted
                    // above.
                    override fun provideTelemetryDatabase(appContext: Context) = database
                })
                .build()
        )

        // The component builds the queue on the module's single-lane scopes, where the sender's
        // collector subscribes before the old events are emitted (on plain IO the emit could run
        // first and be dropped).
        IdentityTelemetry()

        // Waits up to 30 s; if no request arrives, the null fails the test through !!.
        val sent = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/qa/feet/event", sent.path)
        val form = sent.body.readUtf8()
        assertTrue(form, form.contains("errorCategory=CLIENT_FAILURE") && form.contains("errorCode=EVENT_NOT_CLOSED"))
        assertTrue(form, form.contains("endTimestamp=-1") && form.contains("startTimestamp=$started"))
        withTimeout(30_000) {
            // Polls every 50 ms until the sent event is deleted; withTimeout throws after 30 s if
            // it never is.
            while (database.telemetryDao().getAll().isNotEmpty()) delay(50)
        }
    }
}
