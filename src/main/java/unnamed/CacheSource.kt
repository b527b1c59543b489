package unnamed

import io.reactivex.Single

/**
 * Which catalogue endpoints give the URLs of the locally chosen configuration and of the stored
 * feed; each is read when the URL is asked for.
 */
interface CacheSource {
    val localConfigSource: Single<ValueSource2>
    val storedFeedSource: Single<ValueSource2>
}
