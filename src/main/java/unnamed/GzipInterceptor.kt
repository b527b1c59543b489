/*
 * Compresses outgoing request bodies with gzip as they are written and marks each one with a
 * Content-Encoding: gzip header. Requests with no body, or with an encoding already set, pass
 * through untouched.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.gzip

/** Gzips the analytics requests' bodies (settings' contentEncoding "gzip"). */
class GzipInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        // Skipping requests that already name an encoding keeps a body from being encoded twice.
        if (body == null || request.header("Content-Encoding") != null) {
            return chain.proceed(request)
        }
        val gzipped = object : RequestBody() {
            override fun contentType(): MediaType? = body.contentType()

            // The compressed size is unknown until the body is written, so the length is reported
            // as -1 and OkHttp sends it chunked.
            override fun contentLength(): Long = -1L

            override fun writeTo(sink: BufferedSink) {
                val gzipSink = sink.gzip().buffer()
                body.writeTo(gzipSink)
                // Closing the gzip sink writes the gzip trailer; without it the body would be
                // incomplete.
                gzipSink.close()
            }
        }
        return chain.proceed(
            request.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(request.method, gzipped)
                .build()
        )
    }
}
