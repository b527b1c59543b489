package com.evtetec.abcnews.home.weather.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.application.componentfeed.repository.ComponentFeedRepository
import com.evtetec.model.abcnews.ComponentFeed
import io.reactivex.Single

@StabilityInferred(parameters = 0)
internal class AbcWeatherHomeFeedRepository(
    private val fetchWeatherRepository: FetchWeatherRepository,
) : ComponentFeedRepository {

    override fun weather(url: String): Single<ComponentFeed> {
        // Errors from any step of the fetch (location lookup, forecast or preference write) reach
        // the feed subscriber unchanged.
        return fetchWeatherRepository.fetchWeather(url).map { ComponentFeed(it.theWeatherResult().adapt()) }
    }
}
