package unnamed

import com.evtetec.media.common.error.MediaException

/**
 * The player core's error mapping: a MediaException stays as it is, any other throwable becomes an
 * unexpected media item error keeping its message and itself as cause. Written from its caller
 * `CacheStore2` (the component and feature it names, "MI" and "UNK").
 */
object ErrorMapper {
    @JvmStatic
    fun toMediaException(error: Throwable): MediaException =
        error as? MediaException ?: MediaException(ErrorCode.UNEXPECTED_ERROR, "MI", "UNK", "000", error.message, error)
}
