package unnamed

import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdConsentToken
import com.evtetec.identity.oneid.OneIdProfile
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The app's sign-in service over the identity SDK; [T] carries what a flow needs to show its
 * screens (the current activity).
 */
interface OneIdRepositoryInterface<T> {
    fun login(request: T): Single<IdentityResult>

    fun updateProfile(request: T): Single<IdentityResult>

    fun idToken(): Single<String>

    fun consentToken(): Single<OneIdConsentToken>

    fun logout(): Single<IdentityResult>

    fun state(): Observable<IdentityState<OneIdProfile>>
}
