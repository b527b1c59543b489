package unnamed

import io.reactivex.Single

/**
 * Makes a new Single on each call; the bootstrap runs the one that decides its exit.
 */
fun interface SingleFactory {
    fun create(): Single<*>
}
