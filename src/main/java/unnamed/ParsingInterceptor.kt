/*
 * OkHttp interceptor that adds a media-session-id header to outgoing requests and, when the body
 * names an event, an event-type header. intercept first parses the request body with
 * parseEventProperties and reads event_name. It then reads the logging session id from AppGlobals.
 * An empty session id sends the original request unchanged. A body that cannot be parsed produces
 * an empty map, so the request still goes out, just without event-type.
 */
package unnamed

import com.evtetec.data.analytics.util.GsonHelper
import com.evtetec.data.analytics.util.VisionUtils
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.HashMap

class ParsingInterceptor : Interceptor {

    companion object

    /**
     * Returns an empty map for a null body or any exception while reading or parsing the body.
     * With SGAI enabled the whole body is parsed, otherwise only the first element of
     * "events".
     */
    fun parseEventProperties(body: RequestBody?): HashMap<String, Any> {
        return try {
            val eventsBuffer = Buffer()
            if (body != null) {
                // Copies the body into a local buffer so it can be read as text while the request
                // itself still carries the body.
                body.writeTo(eventsBuffer)
                val eventObject =
                    VisionUtils.parseJsonObject(
                        eventsBuffer.F()
                    )
                val eventString = if (AppGlobals.isSgaiEnabled) {
                    eventObject.toString()
                } else {
                    // A missing "events" member or an empty array throws here, and the catch below
                    // turns that into an empty map.
                    eventObject.member("events").asArray().element(0).toString()
                }
                GsonHelper().fromJsonMap(eventString)
            } else {
                hashMapOf()
            }
        } catch (ex: Exception) {
            hashMapOf()
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val properties = parseEventProperties(request.body)
        // A missing event_name becomes an empty string, which later skips the event-type header.
        val eventName = (properties["event_name"]?.toString()) ?: ""
        val loggingSessionID = AppGlobals.sessionState.loggingSessionID

        // The body is parsed before this check, so it is parsed even when no header is added.
        if (loggingSessionID.isEmpty()) {
            return chain.proceed(request)
        }

        val newRequest = request.newBuilder()
            .header("media-session-id", loggingSessionID)
        // Example: session "s1" and event_name "play" send media-session-id: s1 and event-type:
        // play. With no event_name, only media-session-id is sent.
        if (eventName.isNotEmpty()) {
            newRequest.header("event-type", eventName)
        }
        return chain.proceed(newRequest.build())
    }
}
