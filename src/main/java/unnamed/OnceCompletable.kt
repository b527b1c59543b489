package unnamed

import io.reactivex.Completable

/**
 * Runs [source]'s work once, however many subscribe: later subscribers get the first run's outcome.
 * With [retryOnError], a failed run is forgotten, so the next subscriber runs the work again.
 */
class OnceCompletable(
    private val retryOnError: Boolean,
    private val source: () -> Completable,
) {
    private var run: Completable? = null

    fun complete(): Completable = Completable.defer {
        synchronized(this) {
            run ?: source().cache().also { run = it }
        }
    }.doOnError {
        if (retryOnError) synchronized(this) { run = null }
    }
}
