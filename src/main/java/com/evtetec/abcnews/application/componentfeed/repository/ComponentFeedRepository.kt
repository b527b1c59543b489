package com.evtetec.abcnews.application.componentfeed.repository

import io.reactivex.Single
import unnamed.ComponentFeed

/**
 * A tab's feed read from one address: the weather tab's forecast feed
 * (`AbcWeatherHomeFeedRepository`) is its one implementer. Written from it; the build's
 * `unnamed.ComponentFeedRepository` classes are content repositories of another shape.
 */
interface ComponentFeedRepository {
    fun weather(url: String): Single<ComponentFeed>
}
