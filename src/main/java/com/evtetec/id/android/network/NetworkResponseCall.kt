/*
 * Wraps a Retrofit Call so that every outcome, including transport errors and non-2xx codes,
 * reaches callback.onResponse as a successful Retrofit response holding a NetworkResponse. enqueue
 * forwards to the delegate and maps both of its callbacks. 4xx bodies go through token-specific
 * decoding before falling back to errorConverter, while 5xx bodies go straight to errorConverter.
 * Cancel, clone, request and timeout pass through to the delegate, and execute is not supported.
 */
package com.evtetec.id.android.network

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.token.RefreshTokenErrorResponseVariant
import com.evtetec.id.android.error.InternalSDKError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import unnamed.GsonContext
import unnamed.SdkException
import okio.Timeout
import java.io.IOException

@StabilityInferred(parameters = 0)
internal class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    /**
     * Returns null for an empty body, for a null body (the !! throws inside the try and is caught)
     * and for any conversion failure, so callers never see a converter exception.
     */
    private fun parseErrorBody(error: ResponseBody?): E? {
        if (error?.contentLength() == 0L) return null
        return try {
            errorConverter.convert(error!!)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Yields null when decoding throws or when codeExtractor finds nothing, for example a body
     * that decodes but lacks the errors field, so the caller can try the next type.
     */
    private fun <T : Any> decodeAndCheck(jsonString: String, type: Class<T>, codeExtractor: (T) -> Any?): T? =
        runCatching {
            GsonContext().fromJson(jsonString, type).takeIf { codeExtractor(it) != null }
        }.getOrNull()

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        return delegate.enqueue(object : Callback<S> {
            // callback.onFailure is never called: each throwable becomes a Failure. IOException
            // gives NoConnectivity with code -1, which withNetworkRetry retries by default. Any
            // other non-SDK error keeps only its message, which is "null" when absent.
            override fun onFailure(call: Call<S>, t: Throwable) {
                when {
                    t is SdkException ->
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(
                                NetworkResponse.Failure(InternalSDKError.Error(t))
                            )
                        )
                    t is IOException ->
                        return callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(
                                NetworkResponse.Failure(InternalSDKError.NoConnectivity, -1)
                            )
                        )
                    else ->
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(
                                NetworkResponse.Failure(InternalSDKError.Unknown(t.message.toString()))
                            )
                        )
                }
            }

            override fun onResponse(call: Call<S>, response: Response<S>) {
                val code = response.code()
                // A 2xx response with a null body counts as a failure and keeps its HTTP code.
                val result = if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        NetworkResponse.Success(body, code)
                    } else {
                        NetworkResponse.Failure(InternalSDKError.Unknown(
                            "Response is successful but the body is null"
                        ), code)
                    }
                } else {
                    when (response.code()) {
                        in 400..499 -> {
                            val rawResponse = response.raw()
                            // string() consumes the error body, so it is read once here and later
                            // rebuilt from this text, because the stream cannot be read a second
                            // time.
                            val rawErrorBody = response.errorBody()?.string()
                            var errorResponse: Any? = null

                            // Only URLs containing "/token" anywhere try the two token error
                            // shapes. A shape is accepted only when its errors or error field is
                            // non-null.
                            if (rawResponse.request.url.toString().contains("/token") && rawErrorBody != null) {
                                // Decode OrchestrationResponse first
                                errorResponse = decodeAndCheck(rawErrorBody, OrchestrationResponse::class.java) { it.errors }
                                    // If OrchestrationResponse decoding fails, decode RefreshTokenErrorResponseVariant
                                    ?: decodeAndCheck(rawErrorBody, RefreshTokenErrorResponseVariant::class.java) { it.error }
                            }

                            // If both OrchestrationResponse and RefreshTokenErrorResponseVariant decoding fails, decode errorBody
                            if (errorResponse == null) {
                                // The converter needs a ResponseBody, so the already consumed text
                                // is wrapped again as JSON. A missing body stays null, and
                                // parseErrorBody then returns null.
                                val rawErrorBodyOrDefault = rawErrorBody?.let { it.toResponseBody("application/json".toMediaTypeOrNull()) }
                                errorResponse = parseErrorBody(rawErrorBodyOrDefault)
                            }

                            // The decoded object's toString() becomes the message, and the object
                            // itself travels with the error.
                            if (errorResponse != null)
                                NetworkResponse.Failure(
                                    InternalSDKError.Request(
                                        errorResponse.toString(),
                                        errorResponse
                                    ), code
                                )
                             else
                                NetworkResponse.Failure(
                                    InternalSDKError.Unknown(
                                        "Response 4xx encountered; unable to decode error body"
                                    ),
                                    code
                                )
                        }
                        in 500..599 -> {
                            // A missing or unparseable body leaves errorResponse null, so the
                            // Server message is the text "null".
                            val errorResponse = parseErrorBody(response.errorBody())
                            NetworkResponse.Failure(
                                InternalSDKError.Server(
                                    errorResponse.toString()
                                ),
                                code
                            )
                        }
                        else -> {
                            // Reached for non-2xx codes outside 400..599, such as 3xx. Retrofit
                            // gives no body for unsuccessful responses, so the Unknown message is
                            // "null".
                            Stumper.e(TAG, "unknown HTTP response: $code")
                            NetworkResponse.Failure(
                                InternalSDKError.Unknown(
                                    response.body().toString()
                                ),
                                code
                            )
                        }
                    }
                }
                // Because everything is wrapped in Response.success, callers inspect the
                // NetworkResponse and not Retrofit's success flag.
                return callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * Clones the delegate but keeps errorConverter, so a repeated call gets the same mapping.
     */
    override fun clone(): Call<NetworkResponse<S, E>> = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    /**
     * Only asynchronous use through enqueue works; this always throws.
     */
    override fun execute(): Response<NetworkResponse<S, E>> = throw InstantiationException("NetworkResponseCall does not support the execute method, SDK has not been initialized yet. No Instance")

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    companion object {
        private const val TAG = "NetworkResponseCall"
    }
}
