package unnamed

import android.util.Log

/**
 * Stands in for the breadcrumb logger the app's layouts and view models are given
 * (`DatadogLogger`, over the Datadog SDK, which nothing starts yet): each breadcrumb is written to
 * logcat, tagged with its category, as "source: message".
 */
object LogcatBreadcrumbLogger : AnalyticsLogger2 {
    override fun log(source: Any, category: LogCategory2, message: Any) {
        Log.d(category.name, "${source.javaClass.simpleName}: $message")
    }
}
