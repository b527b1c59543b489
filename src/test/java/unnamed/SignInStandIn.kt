package unnamed

import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import io.reactivex.Observable
import io.reactivex.Single

/** A sign-in client whose user is signed out and whose sign-in fails (tests of the session and the settings). */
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
