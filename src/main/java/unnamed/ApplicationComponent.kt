package unnamed

import com.evtetec.identity.core.IdentityState
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The app's sign-in client (`ApplicationProviders`): the identity repository's flows as the screens
 * call them (login; sign-up is the profile flow, as `LoginResultHandler`'s `PROFILE_UPDATE` asks), its
 * states, and the signed-in account's token for the app's session (`SessionRepository`).
 */
class ApplicationComponent(
    private val repository: OneIdRepositoryInterface<ActivityWrapper2>,
    val windowManager: NamedItem,
) : SingleProviders {
    override fun login(request: Any?): Single<*> = repository.login(request as ActivityWrapper2)

    override fun signUp(request: Any?): Single<*> = repository.updateProfile(request as ActivityWrapper2)

    override fun logout(): Single<*> = repository.logout()

    override fun state(): Observable<IdentityState<*>> = repository.state().map { it }

    override fun primarySingle(): Single<String> = repository.idToken()

    override fun secondarySingle(): Single<*> = repository.consentToken()
}
