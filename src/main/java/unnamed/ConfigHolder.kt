package unnamed

import android.content.SharedPreferences

/**
 * Groups the dependencies passed around as one value: api, tracker, session, settings and prefs
 * are required, while scheduler, options and mode fall back to defaults.
 */
internal class ConfigHolder(
    val api: Courier,
    val tracker: AnalyticsLogger2,
    val session: SessionStore,
    val settings: SingleProvider4,
    val prefs: SharedPreferences,
    val scheduler: ObservableLoader = DefaultObservableLoader(),
    val options: HomeConfiguration = HomeConfiguration(),
    val mode: Int = 0,
)
