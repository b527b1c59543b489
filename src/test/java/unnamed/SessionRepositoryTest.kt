/*
 * Drives SessionRepository with in-memory API objects and a PreferenceStore that holds
 * "NETWORK_TOKEN". It checks which token observeTokens publishes and what is created, registered
 * or stored. token() builds a three-part dotted token whose middle part holds a payload with a
 * chosen exp in seconds, so each test decides whether the stored token counts as expired. The
 * config's flags decide whether a start registers purchases, and a sign-in provider switches to an
 * account session.
 */
package unnamed

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.api.session.MigrateApi
import com.evtetec.api.session.SessionApi
import com.evtetec.api.session.data.DtciSession
import com.evtetec.api.session.data.DtciSessionAccount
import com.evtetec.api.session.data.DtciSessionCreateBody
import com.evtetec.api.session.data.DtciSessionRegisterBody
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()
    /**
     * Tests that need a starting token write it here before building the repository.
     */
    private val store = PreferenceStore(app, "session-test")
    /**
     * Records each create body in order, which also lets tests count the sessions made.
     */
    private val created = mutableListOf<DtciSessionCreateBody>()

    /**
     * One object serves as both APIs. register never emits, so a test using this object can get
     * tokens only from create or from the store.
     */
    private val sessionApi = object : SessionApi, MigrateApi {
        override fun create(apiKey: String, body: DtciSessionCreateBody): Single<DtciSession> =
            Single.fromCallable { created += body; DtciSession("created") }
        override fun register(apiKey: String, body: DtciSessionRegisterBody): Single<DtciSession> = Single.never()
        override fun migrate(apiKey: String, authorization: String, previousToken: String): Completable = Completable.complete()
    }

    /**
     * Not signed in and no registration at start. fallbackToken is the account id that a device
     * session is created with.
     */
    private val config = object : SessionConfig {
        override val tokenFactory: Map<String, String> = emptyMap()
        override val fallbackToken = "device-1"
        override val tokenDecoder: DtciTokenFetcher = DtciTokenDecoder(Moshi.Builder().build())
        override val publishEntitlementsOnClear = false
        override fun registerOnStart() = false
        override fun isUserLoggedIn() = false
    }

    private fun repository() = SessionRepository(
        sessionApi, sessionApi, SignInStandIn(), EntitlementsStandIn(), SessionKeysStandIn(), store, config,
    )

    private fun token(expiresSeconds: Long): String {
        val payload = """{"sub":"s","exp":$expiresSeconds,"iat":0,"iss":"i","aud":"a","entitlements":[],"origin":"o","trust_level":1}"""
        // URL-safe Base64 without line breaks or '=' padding.
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        // The header "h" and the signature "s" are fixed; only the payload's exp changes between
        // tests.
        return "h." + Base64.encodeToString(payload.toByteArray(), flags) + ".s"
    }

    @Test
    fun anUnexpiredStoredTokenIsPublishedWithoutANewSession() {
        // exp is an hour past now, in seconds.
        val stored = token(System.currentTimeMillis() / 1000 + 3600)
        store.putString("NETWORK_TOKEN", stored, true).blockingAwait()
        // The stored token is published as it is, and no session is created.
        repository().observeTokens().test().assertValue(AuthToken(stored))
        assertEquals(emptyList<DtciSessionCreateBody>(), created)
    }

    @Test
    fun anExpiredStoredTokenMakesADeviceSession() {
        // An exp of 60 s after the epoch is long past, so the stored token is expired.
        store.putString("NETWORK_TOKEN", token(60), true).blockingAwait()
        repository().observeTokens().test().assertValue(AuthToken("created"))
        // One device session is created, with its account id taken from fallbackToken.
        assertEquals(listOf(DtciSessionCreateBody(DtciSessionAccount("device-1", AccountType.DEVICE))), created)
        // The new token replaces the stored one.
        assertEquals("created", store.getString("NETWORK_TOKEN", null).blockingGet())
    }

    @Test
    fun signingOutClearsTheStoredTokenAndPublishesTheEmptyOne() {
        val stored = token(System.currentTimeMillis() / 1000 + 3600)
        store.putString("NETWORK_TOKEN", stored, true).blockingAwait()
        val session = repository()
        // Subscribed before clear, so both emissions are caught.
        val tokens = session.observeTokens().test()

        session.clear().blockingAwait()

        // clear publishes an empty token and stores an empty string.
        tokens.assertValues(AuthToken(stored), AuthToken(""))
        assertEquals("", store.getString("NETWORK_TOKEN", null).blockingGet())
    }

    @Test
    fun aSignedInUsersSessionIsMadeForTheAccount() {
        // state emits a logged-in LOGIN once, and primarySingle yields the account token. The
        // other calls never emit.
        val signedIn = object : SingleProviders {
            override fun login(request: Any?): Single<*> = Single.never<Any>()
            override fun signUp(request: Any?): Single<*> = Single.never<Any>()
            override fun logout(): Single<*> = Single.never<Any>()
            override fun state(): Observable<IdentityState<*>> =
                Observable.just(IdentityState(OneIdProfile("{S}", loggedIn = true), AccountState.LOGIN))
            override fun primarySingle(): Single<String> = Single.just("account-token")
            override fun secondarySingle(): Single<*> = Single.never<Any>()
        }

        // The published token carries the LOGIN event.
        SessionRepository(sessionApi, sessionApi, signedIn, EntitlementsStandIn(), SessionKeysStandIn(), store, config)
            .observeTokens().test().assertValue(AuthToken("created", event = AccountState.LOGIN))

        // Compared as a set, so every create body must be the ONE_ID account one, however many
        // creates ran.
        assertEquals(setOf(DtciSessionCreateBody(DtciSessionAccount("account-token", AccountType.ONE_ID))), created.toSet())
    }

    /** The store's purchases, as the session sees them: one set, and what became of it. */
    private class Purchases(vararg bought: SessionEntitlement) : EntitlementSource2 {
        /**
         * Keeps insertion order; this same set is both emitted and recorded.
         */
        val set = linkedSetOf(*bought)
        val registered = mutableListOf<Set<SessionEntitlement>>()
        val failed = mutableListOf<Set<SessionEntitlement>>()
        override fun observe(): Observable<Set<SessionEntitlement>> = Observable.just(set)
        override fun recordError(entitlements: Set<SessionEntitlement>, error: Throwable) { failed += entitlements }
        override fun markRegistered(entitlements: Set<SessionEntitlement>) { registered += entitlements }
    }

    /**
     * The same config, but signed in and registering at start.
     */
    private val signedInByConfig = object : SessionConfig by config {
        override fun registerOnStart() = true
        override fun isUserLoggedIn() = true
    }

    /**
     * Builds an entitlement from a type and a duration.
     */
    private fun entitlement(type: String, duration: String) =
        SessionEntitlement(SessionEntitlement.Data(type), SessionEntitlement.Duration(duration))

    /**
     * create never emits, so a token can come only from register or from the store.
     */
    private fun registering(register: (DtciSessionRegisterBody) -> Single<DtciSession>) = object : SessionApi, MigrateApi {
        override fun create(apiKey: String, body: DtciSessionCreateBody): Single<DtciSession> = Single.never()
        override fun register(apiKey: String, body: DtciSessionRegisterBody): Single<DtciSession> = register(body)
        override fun migrate(apiKey: String, authorization: String, previousToken: String): Completable = Completable.complete()
    }

    @Test
    fun aSignedInUsersPurchasesAreRegisteredOncePerTypeWithTheCurrentToken() {
        val stored = token(System.currentTimeMillis() / 1000 + 3600)
        store.putString("NETWORK_TOKEN", stored, true).blockingAwait()
        // The two "plus" entries differ only in duration, so registration keeps the first one of
        // each type.
        val purchases = Purchases(entitlement("plus", "monthly"), entitlement("plus", "annual"), entitlement("news", "monthly"))
        val bodies = mutableListOf<DtciSessionRegisterBody>()
        // Each register call records its body and answers "registered".
        val api = registering { body -> Single.fromCallable { bodies += body; DtciSession("registered") } }

        SessionRepository(api, api, SignInStandIn(), purchases, SessionKeysStandIn(), store, signedInByConfig)
            .observeTokens().test().assertValue(AuthToken("registered"))

        val once = setOf(entitlement("plus", "monthly"), entitlement("news", "monthly"))
        // One call, carrying the stored token and one entry per type, in purchase order.
        assertEquals(
            listOf(DtciSessionRegisterBody(stored, listOf(DtciSessionRegisterBody.Entitlement("plus", "monthly"), DtciSessionRegisterBody.Entitlement("news", "monthly")))),
            bodies,
        )
        // markRegistered receives the deduplicated set, not the full one.
        assertEquals(listOf(once), purchases.registered)
        // The token from register is stored.
        assertEquals("registered", store.getString("NETWORK_TOKEN", null).blockingGet())
    }

    @Test
    fun aFailedRegistrationIsTriedThreeTimesThenRecordedAndTheTokenKept() {
        val stored = token(System.currentTimeMillis() / 1000 + 3600)
        store.putString("NETWORK_TOKEN", stored, true).blockingAwait()
        val purchases = Purchases(entitlement("plus", "monthly"))
        var calls = 0
        // defer runs once per subscription, so calls counts each attempt.
        val api = registering { Single.defer { calls++; Single.error<DtciSession>(IllegalStateException("refused")) } }

        // After the failures, the stored token is still published.
        SessionRepository(api, api, SignInStandIn(), purchases, SessionKeysStandIn(), store, signedInByConfig)
            .observeTokens().test().assertValue(AuthToken(stored))

        // Three attempts in all before giving up.
        assertEquals(3, calls)
        // recordError receives the set once.
        assertEquals(listOf(purchases.set), purchases.failed)
        assertEquals(emptyList<Set<SessionEntitlement>>(), purchases.registered)
    }

    @Test
    fun onSignInThePurchasesAreRegisteredWithAFreshSessionForTheAccount() {
        val purchases = Purchases(entitlement("plus", "monthly"))
        val bodies = mutableListOf<DtciSessionRegisterBody>()
        val api = object : SessionApi, MigrateApi {
            // create names each token after the number of sessions made so far, so the register
            // body shows which session was used.
            override fun create(apiKey: String, body: DtciSessionCreateBody): Single<DtciSession> =
                Single.fromCallable { created += body; DtciSession("created-${created.size}") }
            override fun register(apiKey: String, body: DtciSessionRegisterBody): Single<DtciSession> =
                Single.fromCallable { bodies += body; DtciSession("registered") }
            override fun migrate(apiKey: String, authorization: String, previousToken: String): Completable = Completable.complete()
        }
        val signedIn = object : SingleProviders {
            override fun login(request: Any?): Single<*> = Single.never<Any>()
            override fun signUp(request: Any?): Single<*> = Single.never<Any>()
            override fun logout(): Single<*> = Single.never<Any>()
            override fun state(): Observable<IdentityState<*>> =
                Observable.just(IdentityState(OneIdProfile("{S}", loggedIn = true), AccountState.LOGIN))
            override fun primarySingle(): Single<String> = Single.just("account-token")
            override fun secondarySingle(): Single<*> = Single.never<Any>()
        }

        // config registers nothing at start, so the registration here follows the LOGIN state.
        SessionRepository(api, api, signedIn, purchases, SessionKeysStandIn(), store, config)
            .observeTokens().test().assertValue(AuthToken("registered", event = AccountState.LOGIN))

        // The start's session is not reused: the sign-in makes a second one, and registers with it.
        assertEquals(2, created.size)
        // The register body carries the second created token.
        assertEquals(listOf(DtciSessionRegisterBody("created-2", listOf(DtciSessionRegisterBody.Entitlement("plus", "monthly")))), bodies)
        assertEquals(listOf(purchases.set), purchases.registered)
    }
}
