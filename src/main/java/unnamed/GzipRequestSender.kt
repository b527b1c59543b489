/*
 * A connection manager whose HTTP client gzips request bodies; the constructor only passes its
 * arguments to the base.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

/** Sends the media events (names starting with "media"), with gzipped bodies. */
class GzipRequestSender(
    context: Context,
    analyticsConfig: SendConfig,
    sessionVariable: DataStore,
    globalPropertiesBuffer: RequestBodyV2,
    sessionId: String,
    userToken: String?,
    visionId: String
) : VisionConnectionManager(context, analyticsConfig, sessionVariable, globalPropertiesBuffer, sessionId, userToken, visionId) {
    /**
     * Adds one GzipInterceptor to the builder, so every request this client sends goes through it.
     */
    override fun configureClient(builder: OkHttpClient.Builder) {
        builder.addInterceptor(GzipInterceptor())
    }
}
