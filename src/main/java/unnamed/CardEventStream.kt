package unnamed

import io.reactivex.Observable

/** The user's session, as the screens read it: the stream of its tokens (none while signed out). */
interface CardEventStream {
    fun getTokenStream(): Observable<AuthToken>
}
