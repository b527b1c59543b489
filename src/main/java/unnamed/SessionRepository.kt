/*
 * Maintains one network session token, shared through a replaying relay and persisted in
 * preferences. A token is made from the identity state: a logged-in profile's primary account, or
 * else a device account taken from the stored token. That body is sent to the create endpoint, and
 * the result is published and stored. Callers that arrive while a create is running share it
 * through pendingCreate. Three subscriptions set up at construction load or replace the stored
 * token at startup, react to login and logout events with registration and migration, and register
 * entitlement changes.
 */
package unnamed

import com.evtetec.api.session.MigrateApi
import com.evtetec.api.session.SessionApi
import com.evtetec.api.session.data.DtciSession
import com.evtetec.api.session.data.DtciSessionAccount
import com.evtetec.api.session.data.DtciSessionCreateBody
import com.evtetec.api.session.data.DtciSessionRegisterBody
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.Date

/**
 * Keeps the network session token: creates it from the identity state,
 * registers entitlements with it, migrates it on login and persists it
 * under [NETWORK_TOKEN].
 */
class SessionRepository(
        private val sessionApi: SessionApi,
        private val migrateApi: MigrateApi,
        private val identityProvider: SingleProviders,
        private val entitlementSource: EntitlementSource2,
        private val accountApi: DataLoader,
        private val tokenStorage: PreferenceStore,
        private val sessionConfig: SessionConfig,
        private val linkPolicy: LinkPolicy = DefaultLinkPolicy(sessionConfig),
        private val clock: () -> Date = { Date() }
) : CardEventStream {

    // Only migrateSession emits here, sending SessionError when a migration fails.
    private val sessionEvents: PublishSubject<SessionEvent> = PublishSubject.create()
    // Replays the latest token to each new subscriber, so firstOrError in
    // registerEntitlementsRemote waits only until a first token exists.
    private val tokenRelay: BehaviorRelay<AuthToken> = BehaviorRelay.create()
    private val disposables: CompositeDisposable = CompositeDisposable()
    // The create that callers arriving while it runs join, under createLock.
    private val createLock = Any()
    private var pendingCreate: Single<String>? = null
    // A deferred source that, on each subscription, joins pendingCreate or starts a new create; it
    // is built in init.
    private val cachedToken: Observable<String>

    // A logged-in OneIdProfile uses the primary account as ONE_ID and falls back to the device
    // account if that lookup fails. Any other state uses the device account directly.
    private fun identityTransformer(): SingleTransformer<IdentityState<*>, DtciSessionCreateBody> {
        return SingleTransformer<IdentityState<*>, DtciSessionCreateBody> { identitySingle ->
            identitySingle.flatMap { state ->
                if ((state.profile as OneIdProfile).loggedIn) {
                    identityProvider.primarySingle()
                            .map { accountAuth -> DtciSessionAccount(accountAuth, AccountType.ONE_ID) }
                            .onErrorResumeNext { _: Throwable -> fetchAccountToken() }
                } else {
                    fetchAccountToken()
                }
            }.map { DtciSessionCreateBody(it) }
        }
    }

    // Each entitlement is sent as its data type plus its duration id.
    private fun Set<SessionEntitlement>.toRegisterList(): List<DtciSessionRegisterBody.Entitlement> {
        return map { DtciSessionRegisterBody.Entitlement(it.data.type, it.duration.id) }
    }

    // Keeps the first entitlement met for each data type, so two entries of one type with
    // different durations collapse to whichever the set yields first.
    private fun Set<SessionEntitlement>.distinctEntitlements(): Set<SessionEntitlement> {
        return distinctBy { it.data.type }.toSet()
    }

    // A stored token is looked up in tokenFactory, and fallbackToken is used when it has no entry
    // or nothing is stored. Either way the account is typed DEVICE.
    private fun fetchAccountToken(): Single<DtciSessionAccount> {
        return tokenStorage.getString(NETWORK_TOKEN, null).map<String> {
            val manager = sessionConfig.tokenFactory[it]
            manager ?: sessionConfig.fallbackToken
        }.defaultIfEmpty(sessionConfig.fallbackToken)
                .map { accountName ->
                    Logging.logger.debug("Device authentication ID is $accountName")
                    DtciSessionAccount(accountName, AccountType.DEVICE)
                }.toSingle()
    }

    // Failures are reported as SessionError and then swallowed, so a failed migration never blocks
    // the token from being published.
    private fun migrateSession(token: String, previousToken: String): Completable {
        return accountApi.loadDefault()
                .flatMapCompletable { name -> migrateApi.migrate(name, "Bearer " + token, previousToken) }
                .doOnError { sessionEvents.onNext(SessionEvent.SessionError) }
                .onErrorComplete()

    }

    // The register call is retried twice, which allows up to three attempts before the error
    // reaches the caller.
    private fun registerAccount(body: DtciSessionRegisterBody): Maybe<DtciSession> {
        return accountApi.loadRemote()
                .flatMap { accountToken ->
                    sessionApi.register(accountToken, body)
                            .retry(2)
                }
                .toMaybe()
    }

    /**
     * Registers the entitlements with the current token, or with a freshly created one
     * when [refresh] is set or the current token is blank.
     *
     * @return a [Maybe] with the new session token, empty if the registration failed.
     */
    private fun registerEntitlementsRemote(
            entitlements: Set<SessionEntitlement>,
            refresh: Boolean = false
    ): Maybe<String> {
        // A blank current token, or refresh set to true, empties the filter, so switchIfEmpty
        // creates a new token before registering. Errors are recorded against the entitlements
        // before being turned into an empty result, and markRegistered runs only on success.
        return observeTokens()
                .firstOrError()
                .map(AuthToken::stringToken)
                .filter { it.isNotBlank() && !refresh }
                .switchIfEmpty(this.refresh())
                .map { accountToken -> DtciSessionRegisterBody(accountToken, entitlements.toRegisterList()) }
                .flatMapMaybe { body -> registerAccount(body) }
                .doOnError { error ->
                    entitlementSource.recordError(entitlements, error)
                }
                .doOnSuccess { entitlementSource.markRegistered(entitlements) }
                .onErrorResumeNext(Maybe.empty())
                .map { session -> session.value }
    }

    /**
     * @return True if a token is expired or has no readable expiry, false otherwise.
     */
    private fun isTokenExpired(token: String): Boolean {
        // Decode and JSON failures are only logged. Either one leaves decoded null.
        val decoded = sessionConfig.tokenDecoder.fetchToken(
                token,
                { Logging.logger.error(it as Throwable, "Error while decoding token") },
                { Logging.logger.error(it as Throwable, "Json entitlement error") }
        )
        // An undecodable token or a missing expiry counts as expired.
        val expiration = decoded?.expires ?: return true
        // expires is compared in seconds against clock milliseconds; for example, expires 1700
        // gives 1,700,000 ms, which is expired once the clock passes that value.
        return expiration * 1_000 < clock().time
    }

    // Subscribers see the token before the asynchronous write finishes, and the write's
    // subscription is kept in disposables.
    private fun updateToken(networkToken: AuthToken) {
        tokenRelay.accept(networkToken)
        tokenStorage.putString(NETWORK_TOKEN, networkToken.stringToken, false).subscribe().addTo(disposables)
    }

    override fun observeSessions(): Observable<SessionEvent> {
        return sessionEvents.hide()
    }

    override fun observeTokens(): Observable<AuthToken> {
        // Consecutive equal tokens are suppressed, so a create returning the same value reaches no
        // subscriber twice.
        return tokenRelay
                .hide()
                .distinctUntilChanged()
    }

    override fun clear(): Completable {
        // The empty token is published only after the storage write completes.
        return tokenStorage.putString(NETWORK_TOKEN, "", true)
                .doOnComplete { tokenRelay.accept(AuthToken("")) }
    }

    override fun refresh(): Single<String> {
        // Each call subscribes the deferred source again, so it joins a running create or starts a
        // fresh one.
        return Single.fromObservable(cachedToken)
    }

    companion object {
        private const val NETWORK_TOKEN = "NETWORK_TOKEN"
    }

    init {
        // Concurrent refresh() callers use one create call. It stops taking callers before its
        // token is published, so a caller arriving once the token is out (a request's refresh
        // after it was refused, say) starts a new create instead of getting that token back. A
        // failed create still yields an empty token, which is published and stored.
        val create = identityProvider.state()
                .firstOrError()
                .compose(identityTransformer())
                .flatMap { body ->
                    accountApi.loadLocal()
                            .flatMap { accountToken ->
                                sessionApi.create(accountToken, body)
                                        .retry(2)
                            }
                            .map(DtciSession::value)
                            .doOnError {
                                // A failed create is recorded with no entitlements and becomes an
                                // empty token.
                                entitlementSource.recordError(emptySet(), it)
                            }
                            .onErrorReturnItem("")
                }
        // defer moves the lock check to subscription time rather than construction time.
        cachedToken = Observable.defer {
            synchronized(createLock) {
                // doOnEvent sits upstream of doOnSuccess, so pendingCreate is cleared before the
                // token is published. cache makes every joiner share the one upstream
                // subscription.
                pendingCreate ?: create
                        .doOnEvent { _, _ -> synchronized(createLock) { pendingCreate = null } }
                        .doOnSuccess { updateToken(AuthToken(it)) }
                        .cache()
                        .also { pendingCreate = it }
            }.toObservable()
        }

        // At startup, a stored, unexpired token is only republished; a missing or expired one
        // triggers a create.
        tokenStorage.getString(NETWORK_TOKEN, null)
                .filter { !isTokenExpired(it) }
                .doOnSuccess { tokenRelay.accept(AuthToken(it)) }
                .toObservable()
                .switchIfEmpty(cachedToken)
                .subscribe()
                .addTo(disposables)

        // Each identity change is paired with the token stored at that moment, or "" when none
        // exists.
        identityProvider.state()
                .flatMapSingle { state ->
                    val currentState = state.event
                    // Read before any clear or create, so currentToken holds the previous session
                    // for linking.
                    tokenStorage.getString(NETWORK_TOKEN, "")
                            .toSingle("")
                            .map { currentState to it }
                }
                .flatMap { (state, currentToken) ->
                    when (state) {
                        // Takes a single snapshot of the entitlements, or an empty set if the
                        // source completes without emitting.
                        IdentityEvent.ACCOUNT_CREATED, IdentityEvent.LOGIN -> {
                            entitlementSource.observe().first(emptySet()).toObservable()
                        }
                        // Storage and relay are cleared before a new token is requested.
                        IdentityEvent.LOGOUT -> {
                            clear().andThen(
                                    if (sessionConfig.publishEntitlementsOnClear) {
                                        entitlementSource.observe().first(emptySet()).toObservable()
                                    } else {
                                        Observable.just(emptySet<SessionEntitlement>())
                                    }
                            )
                        }
                        else -> Observable.empty<Set<SessionEntitlement>>()
                    }.flatMap { entitlements ->
                        if (entitlements.isNotEmpty()) {
                            // refresh set to true forces a new token. If registration yields
                            // nothing, a plain create is used instead.
                            registerEntitlementsRemote(entitlements.distinctEntitlements(), true)
                                    .toObservable()
                                    .switchIfEmpty(cachedToken)
                        } else {
                            // With no entitlements, a new token is simply created.
                            cachedToken
                        }
                    }.flatMapSingle { token ->
                        val shouldLinkAccounts = (state == IdentityEvent.LOGIN || state == IdentityEvent.ACCOUNT_CREATED) &&
                                linkPolicy.shouldLink(currentToken)
                        val linkCompletable = if (shouldLinkAccounts) {
                            migrateSession(token, currentToken)
                        } else {
                            Completable.complete()
                        }
                        // Migration finishes, or fails silently, before the token is published
                        // with its triggering event.
                        linkCompletable.andThen(Single.just(AuthToken(token, event = state)))
                    }
                }
                .subscribe(this::updateToken)
                .addTo(disposables)

        // The first emission is skipped unless registerOnStart is set, and empty sets are ignored.
        // Each switchMapMaybe drops the work for an earlier set once a newer one arrives.
        // Registration needs a logged-in OneIdProfile or the config's own logged-in flag, and
        // errors in that check are logged and dropped.
        entitlementSource.observe()
                .skip(if (sessionConfig.registerOnStart()) 0L else 1L)
                .filter { it.isNotEmpty() }
                .switchMapMaybe { entitlements ->
                    identityProvider.state()
                            .firstOrError()
                            .filter { identityState ->
                                (identityState.profile as OneIdProfile).loggedIn ||
                                        sessionConfig.isUserLoggedIn()
                            }
                            .doOnError { Logging.logger.error(it, "Purchases Registration Check error") }
                            .onErrorResumeNext(Maybe.empty())
                            .map { entitlements.distinctEntitlements() }
                }
                .switchMapMaybe { entitlements ->
                    registerEntitlementsRemote(entitlements)
                }
                .subscribe { updateToken(AuthToken(it)) }
                .addTo(disposables)
    }
}
