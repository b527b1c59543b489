/*
 * Turns an SdkRequest into an OkHttp call and suspends until that call finishes, reporting bad
 * input as a failed Result instead of throwing. fetchRequest rejects unresolved templates, builds
 * the URL, headers and body, and picks a client whose call timeout matches the request before it
 * enqueues the call. RequestCallback then records timing and call details on the request's
 * serviceObservation and resumes the coroutine through handleOkHttpResponse or
 * createErrorResponse. The cached client and timeout are shared by all calls and are changed only
 * under the lock.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.BinaryRequestBody
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.edge.request.data.IHttpRequestBody
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.edge.request.internal.CallObservation
import com.jalnovo.sdk.edge.request.internal.ResponseObservation
import com.jalnovo.sdk.edge.request.templateRegex
import com.jalnovo.sdk.internal.edge.response.DefaultInternalSdkResponse
import com.jalnovo.sdk.internal.edge.response.InternalSdkResponse
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class DefaultEdgeClient(private val okHttpClient: OkHttpClient) : EdgeClient {

    /**
     * Bridges OkHttp's callback to the suspended coroutine; both paths resume with a success, so a
     * transport error arrives as an error response rather than an exception.
     */
    class RequestCallback(
        private val sdkRequest: SdkRequest,
        private val cancellableContinuation: CancellableContinuation<InternalSdkResponse>,
        private val handleSuccess: (SdkRequest, Response) -> InternalSdkResponse,
        private val handleError: (SdkRequest, IOException) -> InternalSdkResponse,

        ) : Callback {

        /**
         * Reads the sent request, not the response; a request without an x-request-id header is
         * recorded as "unknown".
         */
        private fun toObservation(call: Call): CallObservation {
            return CallObservation(
                call.request().url.host,
                call.request().url.encodedPath,
                call.request().method,
                call.request().headers["x-request-id"] ?: "unknown",
            )
        }

        /**
         * The end time and call details are written before resuming, so the resumed caller sees
         * them filled in.
         */
        override fun onFailure(call: Call, e: IOException) {
            sdkRequest.serviceObservation.requestEndTime = System.currentTimeMillis()
            sdkRequest.serviceObservation.callObservation = toObservation(call)
            cancellableContinuation.resumeWith(
                Result.success(handleError(sdkRequest, e))
            )
        }

        override fun onResponse(call: Call, response: Response) {

            sdkRequest.serviceObservation.requestEndTime = System.currentTimeMillis()
            sdkRequest.serviceObservation.callObservation = toObservation(call)
            sdkRequest.serviceObservation.responseObservation = toObservation(response)
            cancellableContinuation.resumeWith(
                Result.success(handleSuccess(sdkRequest, response))
            )
        }

        private fun toObservation(response: Response): ResponseObservation {
            return ResponseObservation(
                response.code,
                response.headers.toMap(LinkedHashMap<String, String>()),
                response.receivedResponseAtMillis,
                response.sentRequestAtMillis,
            )
        }
    }

    /**
     * Starts as the injected client and is replaced whenever a request asks for a different
     * timeout.
     */
    @Volatile
    private var cachedClient: OkHttpClient = okHttpClient

    /**
     * Whole seconds by integer division, so 30000 ms gives 30 and 1500 ms gives 1; it is compared
     * with each request's completionTimeout.
     */
    @Volatile
    private var cachedTimeoutSeconds: Long = (okHttpClient.callTimeoutMillis / 1000).toLong()

    // Add a lock for synchronization during client recreation
    private val lock = Any()

    /**
     * Builds a response with no OkHttp response, empty headers and status 0, carrying the
     * IOException.
     */
    internal fun createErrorResponse(
        sdkRequest: SdkRequest,
        error: IOException
    ): InternalSdkResponse {
        return DefaultInternalSdkResponse(
            sdkRequest,
            null,
            DefaultEdgeHeaders(),
            0,
            sdkRequest.serviceObservation,
            null,
            error
        )
    }

    internal fun handleOkHttpResponse(
        sdkRequest: SdkRequest,
        response: Response
    ): InternalSdkResponse {

        // Uses OkHttp's own send and receive timestamps, so sent at 1000 and received at 1250
        // gives 250, independent of the start and end times the callback records.
        sdkRequest.serviceObservation.requestDuration =
            response.receivedResponseAtMillis - response.sentRequestAtMillis
        return DefaultInternalSdkResponse(
            sdkRequest,
            response,
            response.headers.toEdgeHeaders(),
            response.code,
            sdkRequest.serviceObservation
        )
    }

    private fun Headers.toEdgeHeaders(): IHeaders {
        val returnHeaders = DefaultEdgeHeaders()
        // map is used only for its side effect of adding each pair, so repeated header names are
        // all kept; the filled instance is returned.
        return this.map { (key, value) -> returnHeaders.add(key, value) }.let { returnHeaders }
    }

    /**
     * A body with null content, or of any other type, gives no body.
     */
    private fun IHttpRequestBody?.toOkHttpBody(): RequestBody? {
        return if (this is StringRequestBody && stringContent != null) {
            stringContent.encodeToByteArray().toRequestBody(this.contentType?.toMediaTypeOrNull())
        } else if (this is BinaryRequestBody && this.binaryContent != null) {
            this.binaryContent.toRequestBody(this.contentType?.toMediaTypeOrNull())
        } else {
            null
        }
    }

    override suspend fun fetchRequest(sdkRequest: SdkRequest): Result<InternalSdkResponse> {
        return try {
            // Thrown exceptions here and below are caught at the end and returned as
            // Result.failure.
            if (templateRegex.containsMatchIn(sdkRequest.url)) {
                throw IllegalStateException("Unresolved template found in url: ${sdkRequest.url}")
            }
            val urlBuilder = getHttpUrlBuilder(sdkRequest.queryParams, sdkRequest.url)

            val requestBuilder = Request.Builder().url(urlBuilder.build())

            sdkRequest.headers.forEach { header ->
                val key = header.key
                val value = header.value

                if (templateRegex.containsMatchIn(value)) {
                    throw IllegalStateException("Template for header \"$key\" has not been replaced: $value.")
                }

                requestBuilder.addHeader(key, value)
            }

            // OkHttp rejects a null body for POST, PUT and PATCH, so those fail here when
            // toOkHttpBody yields null; DELETE accepts one.
            when (sdkRequest.method) {
                HttpMethod.GET, HttpMethod.HEAD -> requestBuilder.method(
                    sdkRequest.method.name,
                    null
                )

                HttpMethod.DELETE, HttpMethod.POST, HttpMethod.PUT, HttpMethod.PATCH -> requestBuilder.method(
                    sdkRequest.method.name,
                    sdkRequest.body.toOkHttpBody()
                )
            }
            // Rebuilding from the original client rather than the cached one changes only the call
            // timeout; requests that alternate between two timeouts rebuild on every switch.
            val fetchClient = synchronized(lock) {
                if (cachedTimeoutSeconds != sdkRequest.completionTimeout.toLong()) {
                    // Update the timeout
                    val tempClient = okHttpClient.newBuilder()
                        .callTimeout(sdkRequest.completionTimeout.toLong(), TimeUnit.SECONDS)
                        .build()
                    cachedClient = tempClient
                    cachedTimeoutSeconds = sdkRequest.completionTimeout.toLong()
                    tempClient
                } else {
                    cachedClient
                }
            }

            val call = fetchClient.newCall(requestBuilder.build())

            // The start time is taken just before enqueueing, so it excludes the time spent
            // building the request above.
            val returnValue = suspendCancellableCoroutine<InternalSdkResponse> { cancellableContinuation ->
                sdkRequest.serviceObservation.requestStartTime = System.currentTimeMillis()
                call.enqueue(
                    RequestCallback(
                        sdkRequest, cancellableContinuation,
                        this::handleOkHttpResponse, this::createErrorResponse
                    )
                )
                // Cancelling the coroutine also cancels the in-flight HTTP call.
                cancellableContinuation.invokeOnCancellation { call.cancel() }
            }

            Result.success(returnValue)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

/**
 * The URL with each query parameter appended, encoded by the builder. A URL OkHttp can't parse
 * throws IllegalArgumentException.
 */
internal fun getHttpUrlBuilder(queryParams: List<QueryParam>, url: String): HttpUrl.Builder {
    val builder = url.toHttpUrl().newBuilder()
    // Parameters are appended after any query already in the URL, so a repeated key appears once
    // per entry.
    queryParams.forEach { builder.addQueryParameter(it.key, it.value) }
    return builder
}
