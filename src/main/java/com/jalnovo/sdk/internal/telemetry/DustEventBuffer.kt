package com.jalnovo.sdk.internal.telemetry

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.plugin.EdgeRequestExecutor
import com.jalnovo.sdk.plugin.PluginRegistry
import io.reactivex.Completable
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import unnamed.middlewares

/**
 * The buffer of one telemetry stream of the first pipeline (glimpse analytics or QoE). Each event
 * is serialized with the type it was queued with; once [batchLimit] are queued, or when a caller
 * flushes, they go out together as one JSON array to the telemetry service's [endpointName]
 * endpoint. A failed send puts the batch back in front of what was queued since. Validation
 * responses for the stream's event-edge categories are handed to [validateEventsChannel].
 */
class DustEventBuffer(
    private val endpointName: String,
    private val converter: Converter,
    private val pluginRegistry: PluginRegistry,
    private val dispatcher: CoroutineDispatcher,
    private val batchLimit: Int = DEFAULT_BATCH_LIMIT
) : EventBuffer {

    val validateEventsChannel = Channel<ValidationEventResponse>(Channel.UNLIMITED)

    private val queue = mutableListOf<String>()
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    override fun enqueue(event: Any, type: Type, flushBuffer: Boolean) {
        val json = converter.serialize(event, type)
        val full = synchronized(queue) {
            queue += json
            queue.size >= batchLimit
        }
        if (flushBuffer || full) {
            // A failed send keeps the batch queued for the next flush.
            scope.launch { runCatching { send() } }
        }
    }

    override fun sendEnqueuedEvents(): Completable = rxCompletable(dispatcher) { send() }

    private suspend fun send() {
        val batch = synchronized(queue) { queue.toList().also { queue.clear() } }
        if (batch.isEmpty()) return
        try {
            val executor = pluginRegistry.getExtension(EdgeRequestExecutor::class.java)
            val endpoint = executor.endpointProvider.getEndpoint("telemetry", endpointName)
                ?: error("No telemetry $endpointName endpoint found")
            val request = SdkRequest(
                endpoint = endpoint,
                queryParams = emptyList(),
                requestPreparers = middlewares(executor.middlewareFactory),
                responseHandlers = executor.middlewareFactory.defaultResponseAndServiceErrorsHandlers(),
                body = StringRequestBody(
                    contentType = "application/json",
                    stringContent = batch.joinToString(",", "[", "]")
                ),
            )
            executor.execute(request) { }
        } catch (e: Throwable) {
            synchronized(queue) { queue.addAll(0, batch) }
            throw e
        }
    }

    private companion object {
        const val DEFAULT_BATCH_LIMIT = 20
    }
}
