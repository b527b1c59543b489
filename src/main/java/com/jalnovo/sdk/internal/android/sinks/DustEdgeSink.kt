package com.jalnovo.sdk.internal.android.sinks

import com.jalvivik.core.logging.LogEvent
import com.jalvivik.core.logging.LogSink
import com.jalnovo.sdk.internal.eventedge.EventEdgeManager
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1.EdgeEvent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.PlatformApi

/**
 * DustEdgeSink posts DustEvent's from the SDKLogging to the EdgeEventMessaging
 * system Its essential where the two logging systems are bridged, so Event Edge serves to receive
 * Dust Events
 */
@PlatformApi
internal class DustEdgeSink(
    private val eventEdgeManager: Provider<EventEdgeManager?>,
    private val dispatcher: CoroutineDispatcher
) : LogSink() {

    /**
     * SupervisorJob means one failed send cannot cancel the scope and stop later sends.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    override fun isLoggable(logEvent: LogEvent): Boolean {
        // Only public events with EdgeEvent data pass, which is what the cast in log relies on.
        return logEvent.data is EdgeEvent && logEvent.isPublic
    }

    override fun log(logEvent: LogEvent) {
        scope.launch {
            try {
                // When the provider gives no manager, the event is dropped without an error.
                val eventEdge = eventEdgeManager.get() ?: return@launch
                val edgeEvent = logEvent.data as EdgeEvent

                eventEdge.sendMessage(
                    message = edgeEvent,
                    outboundSubject = null,
                    envelopeCategory = "urn:dss:dust:ash",
                    sdkGenerated = true,
                )
            } catch (e: Exception) {
                // Failures while sending are ignored
            }
        }
    }
}
