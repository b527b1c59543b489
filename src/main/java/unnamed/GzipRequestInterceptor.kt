/*
 * Compresses outgoing request bodies with gzip as an OkHttp interceptor. Requests with no body, an
 * existing Content-Encoding header or a multipart body pass through unchanged. Others get
 * Content-Encoding: gzip and a body that compresses as it is written. If building the new request
 * throws, a warning is logged and the original request is sent.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import java.io.IOException

class GzipRequestInterceptor(private val logger: InternalLogger) : Interceptor {

    private class GzipRequestBody internal constructor(private val body: RequestBody) : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()

        /**
         * -1 marks the length as unknown, because the compressed size exists only after writing.
         */
        override fun contentLength(): Long = -1L

        override fun writeTo(sink: BufferedSink) {
            val gzipSink = GzipSink(sink).buffer()
            body.writeTo(gzipSink)
            // Closing flushes the buffered compressed bytes and ends the gzip stream.
            gzipSink.close()
        }
    }

    fun wrapBody(body: RequestBody): RequestBody = GzipRequestBody(body)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.body == null ||
            request.header("Content-Encoding") != null ||
            request.body is MultipartBody
        ) {
            chain.proceed(request)
        } else {
            val newRequest: Request = try {
                request.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(request.method, wrapBody(request.body!!))
                    .build()
            } catch (e: Exception) {
                logger.log(
                    severity = InternalLogger.Severity.WARN,
                    audiences = listOf(InternalLogger.Audience.MAINTAINER, InternalLogger.Audience.TELEMETRY),
                    messageLambda = GzipFailureMessage,
                    throwable = e
                )
                // The request goes ahead uncompressed and without the gzip header.
                request
            }
            chain.proceed(newRequest)
        }
    }

    private object GzipFailureMessage : () -> String {
        override fun invoke(): String = "Unable to gzip request body"
    }
}
