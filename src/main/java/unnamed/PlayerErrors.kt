package unnamed

import com.evtetec.media.common.error.MediaException

/** Makes the player's media errors: from a throwable (a media error it carries, else unexpected) or a message. */
object PlayerErrors {
    fun fromThrowable(throwable: Throwable): MediaException =
        MediaExceptionMapper.fromThrowable(throwable)
            ?: MediaException(ErrorCode.UNEXPECTED_ERROR, "player", "playback", "0", throwable.message, throwable)

    fun create(message: String, code: String): MediaException =
        MediaException(ErrorCode.UNEXPECTED_ERROR, "player", "playback", code, message)
}
