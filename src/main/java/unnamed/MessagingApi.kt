package unnamed

import io.reactivex.Completable

/** The in-app messaging service, set up again for each signed-in identity. */
interface MessagingApi {
    fun initialize(): Completable
}
