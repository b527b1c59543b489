/*
 * Logs every outgoing request to standard output, then hands it unchanged to the rest of the
 * chain. Output runs method and URL, headers, the global flat payload, any body, and an END line;
 * JSON bodies print with their keys sorted.
 */
package unnamed

import com.evtetec.data.analytics.util.GsonHelper
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Prints each outgoing request's line, headers, flat payload and body to standard output.
 */
class LoggingInterceptor : Interceptor {
    val gsonHelper: GsonHelper = GsonHelper()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        println("--> ${request.method} ${request.url}")
        println("Headers:")
        println(request.headers)
        println("--> Flat Payload: ${AppGlobals.instance.flatPayload()}")

        request.body?.let { body: RequestBody ->
            val buffer = Buffer()
            body.writeTo(buffer)
            // Decodes with the charset named in the content type, falling back to UTF-8.
            val bodyStr: String = buffer.readString(body.contentType()?.charset() ?: Charsets.UTF_8)
            if (body.contentType()?.subtype == "json") {
                try {
                    // Sorting the parsed map gives a stable key order; any parse failure prints
                    // the raw text instead.
                    println("RequestBody:\n${gsonHelper.toJson(gsonHelper.fromJsonMap(bodyStr).toSortedMap())}")
                } catch (e: Exception) {
                    println("RequestBody:\n$bodyStr")
                }
            } else {
                println("RequestBody:\n$bodyStr")
            }
        }

        println("--> END ${request.method}")

        return chain.proceed(request)
    }

}
