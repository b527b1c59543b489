package unnamed

import com.evtetec.experiments.api.model.Experiments

// Items of an event's context that the analytics parameters (`AnalyticsParamsKt`) read: each adds
// its parameters to every event logged in that context. Written from `AnalyticsParamsKt`.

/** The app as it reports itself: name, version name and build number. */
data class AppInfo(val appName: String, val appVersion: String, val buildNumber: Int)

/**
 * The site the app reports to: site and environment names, the user's experiments, their privacy
 * choices and the platform type.
 */
data class SiteConfig(
    val site: String,
    val envName: String,
    val experiment: Experiments,
    val privacy: Privacy,
    val platformType: String,
) {
    /** Whether the user allows personalized ads. */
    data class Privacy(val adsPersonalization: Boolean)
}

/** The time on the device when the event was logged, in milliseconds. */
data class ClientTime(val timestamp: Long)

/** A screen of the app, named by its title. */
interface Screen : TitleSource

/** The experiments as one parameter: "name:variant" for each experiment, joined by ",". */
object ExperimentNames {
    @JvmStatic
    fun format(experiments: Experiments): String =
        experiments.experiments.entries.joinToString(",") { it.key + ":" + it.value.variantId }
}

/** The ads personalization choice as the parameter's value. */
object AdsPersonalization {
    @JvmStatic
    fun toParamValue(enabled: Boolean): String = enabled.toString()
}
