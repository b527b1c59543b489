/*
 * Adapts the weather forecast load to the component feed interface by turning the single forecast
 * result into a feed with exactly one lead entry.
 */
package com.evtetec.abcnews.home.weather.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.application.componentfeed.repository.ComponentFeedRepository
import unnamed.AbcWeatherModuleComponentDetail
import unnamed.ComponentContent
import unnamed.ComponentFeed
import unnamed.FeedLead
import io.reactivex.Single

@StabilityInferred(parameters = 0)
internal class AbcWeatherHomeFeedRepository(
    private val fetchWeatherRepository: FetchWeatherRepository,
) : ComponentFeedRepository {

    override fun weather(url: String): Single<ComponentFeed> {
        // The url doubles as the detail id, and errors from the fetch pass through unchanged
        // because map only transforms a successful value.
        return fetchWeatherRepository.fetchWeather(url).map { ComponentFeed(data = listOf(FeedLead.StandardLead(AbcWeatherModuleComponentDetail(content = ComponentContent.VideoContent(it), id = url)))) }
    }
}
