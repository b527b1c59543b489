/*
 * Logs each request and its response through the shared NetworkStumper, re-setting the stumper's
 * category before every line so request lines and response lines are filed apart. The level is
 * taken from Identity when the interceptor is built, and NONE skips all logging. The log type can
 * be changed at any time, but each call reads it once. The request is logged before the call goes
 * on down the chain and the response after it returns. A failed call is logged and then rethrown
 * unchanged.
 */
package com.evtetec.id.android.network.interceptors

import com.evtetec.id.android.Identity
import com.evtetec.id.android.core.logging.LogCategory
import com.evtetec.id.android.core.logging.LogLevel
import com.evtetec.id.android.core.logging.LogType
import com.evtetec.id.android.core.logging.NetworkStumper
import com.evtetec.id.android.dependencyinjection.DIDagger
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.text.Charsets.UTF_8
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Responsible for stumping Network log messages for decorated requests.
 */
internal class NetworkLoggingInterceptor : Interceptor {

    @Inject
    internal lateinit var stumper: NetworkStumper

    /**
     * Captured once when the interceptor is built, and nothing in this class updates it
     * afterwards.
     */
    private val logLevel = AtomicReference<LogLevel>(Identity.logLevel)

    /**
     * Get the request log type.
     *
     * Use [LogType.HEADERS] to log the network headers
     * Use [LogType.BODY] to log the headers and the message body
     */
    val logType = AtomicReference<LogType>(LogType.HEADERS)

    init {
        DIDagger.component.inject(this)
    }

    /**
     * Logs the text in the request category
     */
    private fun logRequestLine(text: String) {
        // The stumper's category is shared state, so it is set before every line; otherwise a line
        // would land in whatever category was set last.
        stumper.category.set(LogCategory.REQUEST)
        stumper.log(text)
    }

    /**
     * Logs the text in the response category
     */
    private fun logResponseLine(text: String) {
        stumper.category.set(LogCategory.RESPONSE)
        stumper.log(text)
    }

    /**
     * Logs the request sent to the server.
     */
    private fun logRequest(request: Request, logType: LogType) {
        logRequestLine("URLRequest Info")
        logRequestLine(
            "--> ${request.method} ${request.url}"
        )

        // Any other LogType value skips the header block.
        if (logType == LogType.HEADERS || logType == LogType.BODY) {
            logRequestLine("Request Headers")
            request.headers.forEach {
                // Credentials are not written to the log
                val isSecret = it.first.equals("Authorization", ignoreCase = true) ||
                    it.first.equals(AuthorizationInterceptor.DEVICE_TOKEN_HEADER, ignoreCase = true)
                // Names are compared ignoring case, so "authorization" is hidden as well.
                logRequestLine("${it.first}: ${if (isSecret) "<redacted>" else it.second}")
            }
        }

        if (logType == LogType.BODY && request.body != null) {
            // runCatching drops any exception from copying or decoding the body, so the request
            // still proceeds, but the END line may then be missing.
            runCatching {
                logRequestLine("Request Body")
                val buffer = Buffer()
                request.body?.writeTo(buffer)
                logRequestLine(buffer.readUtf8())
                // OkHttp reports -1 here when the length is unknown.
                logRequestLine(
                    "--> END ${request.method} (${request.body?.contentLength()}-byte body)"
                )
            }
        } else {
            logRequestLine("--> END ${request.method}")
        }
    }

    /**
     * Logs the response received from the server
     */
    private fun logResponse(
        response: Response,
        tookMs: Long,
        logType: LogType
    ) {
        logResponseLine("URLResponse Info")

        // A body of unknown length, such as a chunked one, reports -1 and is shown as
        // "unknown-length".
        val bodySize = response.body!!.contentLength()
        val bodySizeText = if (bodySize != -1L) "$bodySize-byte" else "unknown-length"

        logResponseLine(
            "<--- ${response.code} ${response.request.url} (elapsed: $tookMs, $bodySizeText body)"
        )

        if (logType == LogType.HEADERS || logType == LogType.BODY) {
            logResponseLine("Response Headers")
            response.headers.forEach {
                logResponseLine("${it.first}: ${it.second}")
            }
        }

        if (logType == LogType.BODY) {
            logResponseLine("Response Body")
            val responseBody = response.body!!
            val source = responseBody.source()
            // This loads the whole body into the source's buffer without consuming it, so the
            // caller can still read the body after logging.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer

            val contentType = responseBody.contentType()
            val charset = contentType?.charset(UTF_8) ?: UTF_8

            val size = buffer.size

            runCatching {
                // The clone is read, which leaves the shared buffer intact for the caller.
                logResponseLine(buffer.clone().readString(charset))
            }.exceptionOrNull()?.let { e ->
                logResponseLine("Failed to decode response body: ${e.message}")
            }
            logResponseLine("<-- END HTTP ($size)-byte body)")
        } else {
            logResponseLine("<-- END HTTP")
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Both values are read once per call, so a change made mid-call cannot mix log types
        // within one exchange.
        val level = logLevel.get()
        val type = logType.get()

        if (level == LogLevel.NONE) {
            return chain.proceed(request)
        }

        stumper.logLevel.set(level)

        logRequest(request, type)

        val startNs = System.nanoTime()
        val response: Response
        try {
            // If proceed throws, the error is logged under RESPONSE and the same exception is
            // rethrown to the caller.
            response = chain.proceed(request)
        } catch (e: Exception) {
            stumper.category.set(LogCategory.RESPONSE)
            stumper.log("HTTP Failed: $e")
            throw e
        }

        // Converts nanoseconds to milliseconds with integer division, so 1,999,999 ns becomes 1
        // ms.
        val tookMs = (System.nanoTime() - startNs) / 1000000L

        logResponse(response, tookMs, type)

        return response
    }
}
