package unnamed

import com.evtetec.media.common.error.MediaException

/** The media error a throwable carries: itself or the nearest cause that is one, else null. */
object MediaExceptionMapper {
    @JvmStatic
    fun fromThrowable(throwable: Throwable): MediaException? =
        generateSequence(throwable) { it.cause }.filterIsInstance<MediaException>().firstOrNull()
}
