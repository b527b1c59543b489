// Stands in for the session service (`SessionApi`, `MigrateApi` and their client keys), the store's
// entitlements (`EntitlementSource2`) and the sign-in service (`SingleProviders`): none of these
// servers is rebuilt. No session can be created, so the app's session stays without a token; no
// purchase is known (entitlements stay unpaid); the user is signed out and signing in fails.
package unnamed

import com.evtetec.api.session.MigrateApi
import com.evtetec.api.session.SessionApi
import com.evtetec.api.session.data.DtciSession
import com.evtetec.api.session.data.DtciSessionCreateBody
import com.evtetec.api.session.data.DtciSessionRegisterBody
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** The session service is not rebuilt: every call fails. */
class SessionServiceStandIn : SessionApi, MigrateApi {
    private fun unavailable() = UnsupportedOperationException("the session service is not rebuilt")

    override fun create(apiKey: String, body: DtciSessionCreateBody): Single<DtciSession> = Single.error(unavailable())

    override fun register(apiKey: String, body: DtciSessionRegisterBody): Single<DtciSession> = Single.error(unavailable())

    override fun migrate(apiKey: String, authorization: String, previousToken: String): Completable = Completable.error(unavailable())
}

/** The session service's client keys: none is issued, so they are empty. */
class SessionKeysStandIn : DataLoader {
    override fun loadLocal(): Single<String> = Single.just("")

    override fun loadRemote(): Single<String> = Single.just("")

    override fun loadDefault(): Single<String> = Single.just("")
}

/** The store's entitlements: no purchase is known. */
class EntitlementsStandIn : EntitlementSource2 {
    override fun observe(): Observable<Set<SessionEntitlement>> = Observable.just(emptySet())

    override fun recordError(entitlements: Set<SessionEntitlement>, error: Throwable) = Unit

    override fun markRegistered(entitlements: Set<SessionEntitlement>) = Unit
}

/** The sign-in service: the user is signed out, and signing in or up fails. */
class SignInStandIn : SingleProviders {
    private val signedOut: IdentityState<*> = IdentityState(OneIdProfile(""), AccountState.INITIALIZED)

    private fun unavailable() = UnsupportedOperationException("the sign-in service is not rebuilt")

    override fun login(request: Any?): Single<*> = Single.error<Any>(unavailable())

    override fun signUp(request: Any?): Single<*> = Single.error<Any>(unavailable())

    override fun logout(): Single<*> = Single.just(Unit)

    override fun state(): Observable<IdentityState<*>> = Observable.just(signedOut)

    /** The signed-in account's token: there is none. */
    override fun primarySingle(): Single<String> = Single.error(unavailable())

    override fun secondarySingle(): Single<*> = Single.error<Any>(unavailable())
}
