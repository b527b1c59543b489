package unnamed

import com.evtetec.media.common.error.MediaException

/**
 * Makes the media item errors (component "MI", feature "UNK", as `CacheStore2` and `ErrorMapper`
 * name them) from a reason, message, error code and cause. Written from `MediaItemConverter`.
 */
object MediaErrorFactory {
    @JvmStatic
    @JvmOverloads
    fun create(reason: ErrorCode, message: String?, errorCode: String, cause: Throwable? = null): MediaException =
        MediaException(reason, "MI", "UNK", errorCode, message, cause)
}
