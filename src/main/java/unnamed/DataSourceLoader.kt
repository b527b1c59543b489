package unnamed

import io.reactivex.Single
import java.net.URL

/**
 * Loads the media items a request names: the loader the media item requester (`CacheStore2`)
 * keeps per flow type. Written from its implementer `MediaItemConverter` and its caller.
 */
interface DataSourceLoader {
    fun loadMediaItems(requestParams: ValueMap, requestUrl: URL?, callback: MediaItemCallback?): Single<List<MediaItem2>>
}
