package unnamed

import io.reactivex.exceptions.Exceptions

/** RxJava's `Exceptions.throwIfFatal` under the names the tree calls. */
object FatalErrors {
    @JvmStatic fun throwIfFatal(error: Throwable) = Exceptions.throwIfFatal(error)

    @JvmStatic fun rethrowIfFatal(error: Throwable) = Exceptions.throwIfFatal(error)
}
