package unnamed

import io.reactivex.SingleEmitter

/**
 * Hands the result of a Single built by hand to its emitter.
 */
object EmitterCompat {
    @JvmStatic
    fun <T : Any> onSuccess(emitter: SingleEmitter<T>, value: T) = emitter.onSuccess(value)

    @JvmStatic
    fun onError(emitter: SingleEmitter<*>, error: Throwable) = emitter.onError(error)
}
