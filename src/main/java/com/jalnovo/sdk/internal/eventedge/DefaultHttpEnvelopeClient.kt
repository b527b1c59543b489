/*
 * Carries event-edge HTTP envelope traffic (polling, sending event JSON and validating JSON)
 * through an EdgeRequestExecutor taken from the plugin registry. Each operation looks up its
 * endpoint under the "httpEnvelope" service, wraps a JSON string body in an SdkRequest with shared
 * request middlewares and response handlers, and runs it on the executor under its own telemetry
 * event. The operations report failure differently. Poll converts edge errors to service
 * exceptions and rethrows them. Send turns every failure except a direct cancellation into a
 * response value. Validate returns the raw status and body text.
 */
package com.jalnovo.sdk.internal.eventedge

import androidx.annotation.VisibleForTesting
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.edge.request.data.updateUrlTemplates
import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.common.handler.DataEdgeResponseHandler
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope.EDGE_HTTP_POLL
import com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope.EDGE_HTTP_SEND
import com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope.EDGE_HTTP_VALIDATE
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResponse
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.plugin.EdgeRequestExecutor
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.service.InvalidStateException
import unnamed.ParameterizedTypes
import unnamed.middlewares
import unnamed.toServiceException

import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultHttpEnvelopeClient(
    private val converterProvider: ConverterProvider,
    private val eventEdgeConverter: Converter,
    private val pluginRegistry: PluginRegistry,
    private val ioDispatcher: CoroutineDispatcher,
) : HttpEnvelopeClient {

    /**
     * Lazy, so the registry is queried on the first request rather than during construction, and
     * every later call reuses the same executor.
     */
    private val edgeExecutor: EdgeRequestExecutor by lazy {
        pluginRegistry.getExtension(EdgeRequestExecutor::class.java)
    }

    override suspend fun poll(transaction: ServiceTransaction, pollRequest: PollRequest): PollResponse {
        // Get the poll endpoint from httpEnvelope serviceName
        val endpoint = edgeExecutor.endpointProvider.getEndpoint("httpEnvelope", "poll")
        // error() throws IllegalStateException, so a missing endpoint configuration fails before
        // any request is built; past this check the endpoint is smart-cast to non-null.
        if (endpoint == null) {
            error("No httpEnvelope poll endpoint found")
        }

        val middlewares = middlewares(edgeExecutor.middlewareFactory)
        val errorHandlers = edgeExecutor.middlewareFactory.defaultResponseAndServiceErrorsHandlers()
        // The poll request is serialized with the Moshi identity converter, while the poll
        // response below is decoded with eventEdgeConverter.
        val body = StringRequestBody(
            contentType = "application/json",
            stringContent = converterProvider.moshiIdentityConverter.serialize(pollRequest),
        )
        val sdkRequest = SdkRequest(
            endpoint = endpoint,
            queryParams = emptyList(),
            requestPreparers = middlewares,
            responseHandlers = errorHandlers,
            body = body,
        )

        return try {
            // Inside the handler, any status other than 200 or an absent body throws
            // InvalidStateException carrying the transaction id; use closes the body source once
            // deserialization finishes.
            edgeExecutor.execute(transaction, sdkRequest, Dust.Events.EDGE_HTTP_POLL) { response ->
                if (response.status != HttpURLConnection.HTTP_OK) throw InvalidStateException(transaction.id)
                response.responseData
                    ?.use { eventEdgeConverter.deserialize(it, PollResponse::class.java) }
                    ?: throw InvalidStateException(transaction.id)
            }
        } catch (e: Throwable) {
            // Only EdgeError is mapped to a service exception; if that mapping yields null, or the
            // failure is any other throwable, the original throwable is rethrown unchanged.
            val serviceException = if (e is EdgeError) {
                e.toServiceException(transaction)
            } else {
                null
            }
            throw serviceException ?: e
        }
    }

    override suspend fun send(
        transaction: ServiceTransaction,
        json: String,
        isFresh: Boolean,
    ): HttpEnvelopeResponse {
        val endpoint = edgeExecutor.endpointProvider.getEndpoint("httpEnvelope", "send")
        if (endpoint == null) {
            error("No httpEnvelope send endpoint found")
        }

        // The "{condition}" placeholder in the endpoint URL is filled from isFresh, so isFresh =
        // true puts "fresh" in the URL and false puts "stale".
        val conditionValue = if (isFresh) "fresh" else "stale"
        val updatedUrl = endpoint.updateUrlTemplates(
            mapOf("{condition}" to conditionValue)
        )
        // The endpoint is copied only when the substitution changed the URL; a template without
        // the placeholder keeps the original endpoint object.
        val resolvedEndpoint = if (updatedUrl != endpoint.url) endpoint.copy(updatedUrl) else endpoint

        val middlewares = middlewares(edgeExecutor.middlewareFactory)
        val errorHandlers = edgeExecutor.middlewareFactory.defaultResponseAndServiceErrorsHandlers()
        val body = StringRequestBody(contentType = "application/json", stringContent = json)
        val sdkRequest = SdkRequest(
            endpoint = resolvedEndpoint,
            queryParams = emptyList(),
            requestPreparers = middlewares,
            responseHandlers = errorHandlers,
            body = body,
        )

        return try {
            edgeExecutor.execute(transaction, sdkRequest, Dust.Events.EDGE_HTTP_SEND) { response ->
                processSuccessfulResponse(response)
            }
        } catch (e: Throwable) {
            // Only one level of cause is unwrapped, so an IOException nested deeper counts as any
            // other failure; send rethrows only cancellation, and every other failure becomes a
            // response value instead.
            if (e is CancellationException) throw e
            // A CancellationException that arrives as the cause of another throwable is not
            // rethrown; it falls into the notReceived branch below.
            val cause = e.cause ?: e
            when {
                // Direct or immediately wrapped I/O errors mean the envelope may not have reached
                // the server, so they report notReceived with no acks; any other failure gets
                // HttpEnvelopeResponse's default values.
                e is IOException || cause is IOException || cause is CancellationException ->
                    HttpEnvelopeResponse(emptyList(), IngestionStatus.notReceived)
                else -> HttpEnvelopeResponse()
            }
        }
    }

    override suspend fun validate(transaction: ServiceTransaction, json: String): ValidationResponse {
        // Get the validate endpoint from httpEnvelope serviceName
        val endpoint = edgeExecutor.endpointProvider.getEndpoint("httpEnvelope", "validate")
        if (endpoint == null) {
            error("No httpEnvelope validate endpoint found")
        }

        val middlewares = middlewares(edgeExecutor.middlewareFactory)
        val errorHandlers = validationResponseHandlers(edgeExecutor.middlewareFactory)
        val body = StringRequestBody(contentType = "application/json", stringContent = json)
        val sdkRequest = SdkRequest(
            endpoint = endpoint,
            queryParams = emptyList(),
            requestPreparers = middlewares,
            responseHandlers = errorHandlers,
            body = body,
        )

        // Unlike poll and send, validate catches nothing, so executor and handler failures reach
        // the caller as thrown.
        return edgeExecutor.execute(transaction, sdkRequest, Dust.Events.EDGE_HTTP_VALIDATE) { response ->
            response.toValidationResponse()
        }
    }

    /**
     * Response handlers for validation requests; the WAF error handler runs before
     * [DataEdgeResponseHandler].
     */
    private fun validationResponseHandlers(
        middlewareFactory: MiddlewareFactory,
    ): List<ResponseHandler> {
        // Validation does not use the factory's default handler list that poll and send use; it
        // builds this fixed list of four handlers instead.
        return listOf(
            middlewareFactory.retryUnauthorizedTokenHandler(),
            middlewareFactory.wafErrorHandler(),
            DataEdgeResponseHandler(),
            middlewareFactory.refreshAccessTokenHandler(),
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun processSuccessfulResponse(response: SdkResponse): HttpEnvelopeResponse {
        // Only 200 counts as full success; 201 and every other status reaching this method, for
        // example 207, are treated as partial ingestion.
        val ingestionStatus = when (response.status) {
            HttpURLConnection.HTTP_OK -> IngestionStatus.success
            HttpURLConnection.HTTP_CREATED -> IngestionStatus.partial
            else -> IngestionStatus.partial // Default to partial for unknown status codes
        }

        // Every status except 200, including 201, triggers an attempt to read acknowledgements
        // from the body.
        val ackItems: List<ReceivedAcknowledgement> = if (response.status == HttpURLConnection.HTTP_OK) {
            emptyList() // No ack items for 200
        } else {
            // Parse ack items from the response body
            // The response is expected to be a JSON array of ReceivedAcknowledgement items
            try {
                // Decoded as List<ReceivedAcknowledgement> through an explicit parameterized type,
                // because the element type cannot be recovered from List::class alone at runtime.
                val parsed = response.responseData?.use {
                    converterProvider.moshiIdentityConverter.deserialize<List<ReceivedAcknowledgement>>(
                        source = it,
                        type = ParameterizedTypes.newParameterizedType(List::class.java, ReceivedAcknowledgement::class.java)
                    )
                }
                // A missing body, a body that decodes to null, or any parse failure in the catch
                // below yields an empty ack list, so a 201 with a malformed body still reports
                // partial with no acks.
                parsed ?: emptyList()
            } catch (e: Throwable) {
                emptyList()
            }
        }

        return HttpEnvelopeResponse(failAcks = ackItems, ingestionStatus = ingestionStatus)
    }

    /**
     * The body is read as UTF-8 text and the status is copied unchanged. A read failure stores an
     * explanatory message in place of the body rather than throwing, and a missing body becomes an
     * empty string.
     */
    private fun SdkResponse.toValidationResponse(): ValidationResponse = ValidationResponse(
        body = responseData?.use { source ->
            try {
                source.readUtf8()
            } catch (e: Throwable) {
                "Validation response body could not be read: ${e.message ?: "unknown error"}"
            }
        } ?: "",
        statusCode = status,
    )

    private companion object
}
