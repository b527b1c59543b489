package unnamed

import io.reactivex.Single

/** The browse landing page's source: one load gives the landing feed. */
interface BrowseSource {
    fun load(): Single<BrowseLandingData>
}
