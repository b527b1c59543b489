package unnamed

import com.evtetec.media.common.error.MediaException

/**
 * Hears a media item request: the request's tag before the lookup, then the first item found or
 * the error. Written from its caller `CacheStore2`.
 */
interface MediaItemCallback {
    fun onRequested(tag: String?)

    fun onResult(item: MediaItem2)

    fun onError(error: MediaException)
}
