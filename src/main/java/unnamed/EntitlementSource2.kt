package unnamed

import io.reactivex.Observable

/** The user's entitlements as the session registers them, with the outcome of each registration. */
interface EntitlementSource2 {
    fun observe(): Observable<Set<SessionEntitlement>>

    fun recordError(entitlements: Set<SessionEntitlement>, error: Throwable)

    fun markRegistered(entitlements: Set<SessionEntitlement>)
}
