/*
 * Checks how the events SDK picks an edge category and reports failures, using a recording edge
 * instead of the network. A message sent under the pqoe default category moves to the fasttrack
 * category when the telemetry manager reports its urn as fasttrack. Other categories pass through
 * unchanged, even for a fasttrack urn. An exception from the edge's sendMessage is expected to
 * come back as a rejected status instead of propagating. The v1 buffer and the transaction
 * provider throw if touched, so the edge path must not use them.
 */
package com.jalnovo.sdk.internal.events

import com.jalnovo.sdk.eventedge.AcknowledgementsAvailable
import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.EventEdgeApi
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.plugin.TelemetryManagerExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.internal.telemetry.TelemetryManager
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.DefaultBaseDustClientData
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.plugin.ExtensionRegistry
import com.squareup.moshi.JsonAdapter
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Type
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Messages sent through the events SDK reach the event edge under the category the rules pick. */
class DefaultEventsSdkTest {

    /**
     * A fresh edge for each test, so recorded categories and the failure do not carry over.
     */
    private val edge = RecordingEdge()

    @Test
    fun pqoeMessageOfFasttrackUrnGoesOnTheFastTrack() = runBlocking {
        val sdk = newSdk()

        // Trace: a fast urn under the default category goes to fasttrack. A slow urn stays on the
        // default category. A fast urn under "urn:other" stays "urn:other".
        sdk.sendMessage(Message("urn:test:fast"), "urn:pqoe:default", null)
        sdk.sendMessage(Message("urn:test:slow"), "urn:pqoe:default", null)
        sdk.sendMessage(Message("urn:test:fast"), "urn:other", "subject")

        assertEquals(listOf("urn:pqoe:fasttrack", "urn:pqoe:default", "urn:other"), edge.categories)
    }

    @Test
    fun failedSendIsReportedAsRejected() = runBlocking {
        // Set before the SDK is built; every send then throws, and nothing is recorded.
        edge.failure = IllegalStateException("edge down")

        val status = newSdk().sendMessage(Message("urn:test:slow"), "urn:other", null)

        // Depends on the status's toString naming its status field, as in
        // "status=rejectedInternalFailure".
        assertTrue(status.toString(), status.toString().contains("status=rejectedInternalFailure"))
    }

    /**
     * Dispatchers.Unconfined runs work on the calling thread until its first suspension.
     */
    private fun newSdk() = DefaultEventsSdk(
        edge, Dispatchers.Unconfined, NoV1Buffer, Provider<ServiceTransaction> { error("not on the edge path") },
        DefaultBaseDustClientData(BaseDustClientData.Sdk("1", "android"), BaseDustClientData.Application(), BaseDustClientData.Device()),
        Registry(TelemetryManagerExtension(Telemetry))
    )

    private class Message(urn: String) : MessageData(urn, null)

    /**
     * isFasttrack answers true only for "urn:test:fast"; the migration flag is always true.
     */
    private object Telemetry : TelemetryManager {
        override val dustMigrationFlagValue: Single<Boolean> = Single.just(true)
        override fun isFasttrack(urn: String): Single<Boolean> = Single.just(urn == "urn:test:fast")
    }

    /**
     * Both methods fail, so any use of the v1 buffer shows up as a test failure.
     */
    private object NoV1Buffer : EventBuffer {
        override fun enqueue(event: Any, type: Type, flushBuffer: Boolean) = error("v1 buffer not expected")
        override fun sendEnqueuedEvents(): Completable = Completable.error(IllegalStateException("v1 buffer not expected"))
    }

    /**
     * getExtension returns the one telemetry extension whatever type is asked for. hasExtension is
     * true only for types that extension is an instance of.
     */
    private class Registry(private val telemetry: Extension) : ExtensionRegistry {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Extension> getExtension(type: Class<T>): T = telemetry as T
        override fun <T : Extension> hasExtension(type: Class<T>) = type.isInstance(telemetry)
    }

    /**
     * Records the category of each successful send; its emitters never emit during these tests.
     */
    private class RecordingEdge : EventEdgeApi {
        val categories = mutableListOf<String>()
        var failure: Throwable? = null
        override val onConnectionTypeChanged = RawEmitter<ConnectionType>()
        override val onValidationResultsAvailable = RawEmitter<ValidationResults>()
        override val onEventsAvailable = RawEmitter<List<MessageEnvelope>>()
        override val onAcknowledgementAvailable = RawEmitter<AcknowledgementsAvailable>()
        override val connectionType = ConnectionType.http
        override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) = Unit
        override suspend fun listen() = Unit
        override suspend fun sendAllMessagesImmediately(envelopeCategory: String) = Unit
        override suspend fun subscribe(filter: EventFilter) = Unit
        override suspend fun unsubscribe(filter: EventFilter) = Unit
        override suspend fun sendMessage(messageData: MessageData, envelopeCategory: String, clientSubject: String?): MessageEnqueueStatus {
            // Throws before recording, so a failed send adds no category.
            failure?.let { throw it }
            categories += envelopeCategory
            // Ids count successful sends: the first send gets "id-1", and a null first argument
            // means no enqueue error.
            return MessageEnqueueStatus(null, "id-${categories.size}")
        }
    }
}
