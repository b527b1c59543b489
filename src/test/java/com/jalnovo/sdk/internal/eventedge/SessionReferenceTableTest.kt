/*
 * Checks that the session reference table saves its entries to the session reference database and
 * restores them into a new table. It also checks that removing unrelated sessions after a closed
 * connection drops them from storage too. Every table uses the same database and the configuration
 * of a session created without plugins. Restored entries are expected to carry that
 * configuration's client id.
 */
package com.jalnovo.sdk.internal.eventedge

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.internal.eventedge.db.DBModule
import com.jalnovo.sdk.internal.plugin.ConfigurationProviderExtension
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionReferenceTableTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One database per test instance, shared by every table the test builds, so a later table sees
     * what an earlier one finalized.
     */
    private val database = DBModule.provideSessionReferenceDB(application)
    /**
     * The session is created only for its configuration provider.
     */
    private val configurationProvider = SdkSession.createSession(
        application, capabilities(), "api-key", null, null, "test", false, null, null, "client-id",
        "http://localhost:1/", null, false, null, false, null, false, null, 0L, null, null, null, null, emptyList()
    ).getExtension(ConfigurationProviderExtension::class.java).instance

    private fun newTable() =
        SessionReferenceTable(DBModule.provideSessionReferenceDao(database), configurationProvider, Dispatchers.IO)

    @Test
    fun referencesAreStoredAndRestoredWithTheCurrentSessionFresh() = runBlocking(Dispatchers.IO) {
        val table = newTable()
        // "old-session" is added once; "current-session" is added twice, which gives a count of 2.
        table.addOrIncrement("old-session", "old-token")
        table.addOrIncrement("current-session", "current-token")
        table.addOrIncrement("current-session", "current-token")
        // Writes the entries to the database; the restores below read them back.
        table.finalizeTable()

        val restored = newTable()
        // Only the session id given here comes back fresh; every other restored entry is not
        // fresh.
        restored.restoreTable("current-session")

        val current = restored.getReference("current-session")!!
        assertEquals(2, current.unackedMessageCount)
        assertEquals("current-token", current.token)
        assertTrue(current.isFresh)
        assertFalse(restored.getReference("old-session")!!.isFresh)
        // "client-id" is the client id passed to createSession above.
        assertEquals("client-id", current.fedContext.sdk.clientId)
    }

    @Test
    fun closedConnectionKeepsOnlyTheSessionsOfItsEnvelopes() = runBlocking(Dispatchers.IO) {
        val table = newTable()
        table.addOrIncrement("kept", "token")
        table.addOrIncrement("dropped", "token")
        table.finalizeTable()

        // Only sessions referenced by messages of the closed connection's envelopes are kept, here
        // just "kept".
        table.removeUnrelated(ConnectionClosedState(mapOf("urn:test" to listOf(message("kept")))))

        assertNull(table.getReference("dropped"))
        val restored = newTable()
        restored.restoreTable("kept")
        // A new table restores only "kept", so "dropped" was also removed from the database.
        assertEquals(setOf("kept"), restored.getAll().keys)
    }

    private fun message(sessionId: String) =
        com.jalnovo.sdk.eventedge.QueueReadyMessage(com.jalnovo.sdk.eventedge.MessageEnvelope(), sessionId, "urn:test")

    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
