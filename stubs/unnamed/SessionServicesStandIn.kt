// Stands in for the session service (`SessionApi`, `MigrateApi` and their client keys), the store's
// entitlements (`EntitlementSource2`): none of these servers is rebuilt. The session service issues tokens in the service's form (a JWT
// whose payload the app's `DtciTokenDecoder` reads) for an account and renews them; no purchase is
// known (entitlements stay unpaid). The app's sign-in client is the identity library
// (`AppComponent3.authClient`), whose server stands in as `SignInServerStandIn`.
package unnamed

import com.evtetec.api.session.MigrateApi
import com.evtetec.api.session.SessionApi
import com.evtetec.api.session.data.DtciSession
import com.evtetec.api.session.data.DtciSessionCreateBody
import com.evtetec.api.session.data.DtciSessionRegisterBody
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The session service, in process: [create] issues a session token for the account (a device's id
 * or a signed-in account's token), [register] issues one for the token's account carrying the
 * registered entitlements, [migrate] accepts a token it issued. A token lives [lifetimeSeconds].
 */
class SessionServiceStandIn(private val lifetimeSeconds: Long = 3600, private val clock: () -> Long = System::currentTimeMillis) : SessionApi, MigrateApi {
    private val issued = java.util.concurrent.ConcurrentHashMap<String, String>()

    private fun issue(subject: String, origin: String, entitlements: List<Map<String, Any?>>): DtciSession {
        val now = clock() / 1000
        val payload = com.google.gson.GsonBuilder().serializeNulls().create().toJson(mapOf(
            "sub" to subject, "exp" to now + lifetimeSeconds, "iat" to now, "iss" to "session-stand-in", "aud" to "app",
            "entitlements" to entitlements, "origin" to origin, "trust_level" to 1, "jti" to java.util.UUID.randomUUID().toString(),
        ))
        val encoder = java.util.Base64.getUrlEncoder().withoutPadding()
        val token = listOf("""{"alg":"none"}""", payload).joinToString(".") { encoder.encodeToString(it.toByteArray()) } + ".unsigned"
        issued[token] = subject
        return DtciSession(token)
    }

    override fun create(apiKey: String, body: DtciSessionCreateBody): Single<DtciSession> =
        Single.fromCallable { issue(body.account.token, body.account.type.name, emptyList()) }

    override fun register(apiKey: String, body: DtciSessionRegisterBody): Single<DtciSession> = Single.fromCallable {
        val subject = issued[body.token] ?: throw IllegalArgumentException("unknown session token")
        issue(subject, "register", body.entitlements.map { mapOf("expires" to null, "code" to it.type, "issuer" to "session-stand-in", "payment_state" to 0) })
    }

    override fun migrate(apiKey: String, authorization: String, previousToken: String): Completable =
        if (issued.containsKey(authorization.removePrefix("Bearer "))) Completable.complete()
        else Completable.error(IllegalArgumentException("unknown session token"))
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
