package unnamed

import okhttp3.Request

/** Hears each response of the analytics server to a batch of events. */
interface AnalyticsResponseListener {
    fun onReceivedAnalyticsServerResponse(
        code: Int,
        endpointUrl: String,
        request: Request,
        response: String,
        events: List<HashMap<String, Any?>>
    )
}
