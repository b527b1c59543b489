package unnamed

import io.reactivex.Single

/** The URLs that come from local settings and stored state rather than the endpoint catalogue. */
interface LocalContentApi {
    fun fetchStoredConfig(): Single<String>
    fun loadStoredSession(): Single<String>
    fun loadLocalSettings(): Single<String>
    fun fetchLocalFeed(): Single<String>
}
