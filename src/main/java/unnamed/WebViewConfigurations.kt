package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.reactivex.Observable

/** The privacy script a web page runs at the start of each load (the consent state for its tags). */
interface PrivacyConfiguration {
    fun observe(): Observable<String>
}

/** No privacy script: pages load as they are. */
object NoOpPrivacyConfiguration : PrivacyConfiguration {
    override fun observe(): Observable<String> = Observable.empty()
}

/**
 * The dark variant of a page: its address with [queryParameter] set to "true". Without a
 * parameter the page has no dark variant and loads as it is.
 */
class DarkModeConfiguration(private val queryParameter: String? = null) {
    fun toDarkModeUrl(url: String?): String? {
        if (url == null || queryParameter == null) return url
        return Uri.parse(url).buildUpon().appendQueryParameter(queryParameter, "true").build().toString()
    }
}

/** Whether the ads SDK is told about the web view, so the page's ads can use it. */
data class MobileAdsConfiguration(val isEnabled: Boolean)

/** Sends the page's mailto: links to the user's mail app. */
class InterceptMailToConfig {
    fun intercept(url: String, activity: Activity?) {
        if (activity == null || !url.startsWith("mailto:")) return
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
    }
}

/** A web page was opened in the app, at [url]. */
data class WebViewPageEvent(val url: String) : EntityEvent

/** A screen was visited (counted once per visit, not per rotation). */
object ScreenVisitedEvent : EntityEvent
