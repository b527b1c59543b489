package unnamed

import io.reactivex.Single

/**
 * Where the home screen's tabs find the ids of their layouts: one source per tab.
 */
data class LayoutSpec(
    val homeSource: HomeSource,
    val watchSource: WatchSource,
    val weatherSource: WeatherSource,
    val newsSource: NewsSource,
) {
    fun interface HomeSource {
        fun observeHome(): Single<String>
    }

    fun interface WatchSource {
        fun observeWatch(): Single<String>
    }

    fun interface WeatherSource {
        fun observeWeather(): Single<String>
    }

    fun interface NewsSource {
        fun observeNews(): Single<String>
    }
}
