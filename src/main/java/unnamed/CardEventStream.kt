package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** The user's session, as the screens read it (`SessionRepository`): its tokens and events. */
interface CardEventStream {
    fun observeSessions(): Observable<SessionEvent>

    /** The latest token, then each new one (an empty token while there is no session). */
    fun observeTokens(): Observable<AuthToken>

    fun clear(): Completable

    fun refresh(): Single<String>
}
