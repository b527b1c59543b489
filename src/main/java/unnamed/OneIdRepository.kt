/*
 * Exposes the Identity SDK as Rx Single and Observable calls for login, profile editing, token
 * fetches, logout and state watching. A shared flow initializes the SDK once, replays the Identity
 * instance or its failure to every caller, and starts a collector that turns SDK logout events
 * into state. Each action takes that replayed result, runs against the instance and writes the
 * resulting profile and account state into a MutableStateFlow. state() exposes this flow as an
 * Observable, and logout() waits on it. Initialization starts eagerly at construction, so later
 * actions read the replayed result instead of triggering initialization.
 */
package unnamed

import android.content.Context
import com.evtetec.id.android.Identity
import com.evtetec.id.android.core.configuration.IdentityOptions
import com.evtetec.id.android.core.guest.Entitlement
import com.evtetec.id.android.core.guest.Guest
import com.evtetec.id.android.core.guest.Marketing
import com.evtetec.id.android.core.logging.LogLevel
import com.evtetec.id.android.core.state.IdentityEvent
import com.evtetec.id.android.core.state.IdentityState
import com.evtetec.identity.core.IdentityState as OneIdState
import com.evtetec.identity.oneid.OneIdConsentToken
import com.evtetec.identity.oneid.OneIdEntitlement
import com.evtetec.identity.oneid.OneIdProfile
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle

/**
 * repositoryContext builds the scope that hosts shared initialization; coroutineContext is only
 * used by the Rx bridges; a non-null externalScope hosts the logout collector instead of
 * repositoryScope.
 */
class OneIdRepository(
    private val context: Context,
    private val config: ClientConfig2,
    repositoryContext: CoroutineContext,
    private val coroutineContext: CoroutineContext,
    private val externalScope: CoroutineScope?,
) : OneIdRepositoryInterface<ActivityWrapper2> {
    /**
     * Leaves externalScope unset and gives the Rx bridges an empty context, so they run on the Rx
     * bridge defaults.
     */
    constructor(
        context: Context,
        config: ClientConfig2,
        repositoryContext: CoroutineContext = Dispatchers.IO
    ) : this(
        context,
        config,
        repositoryContext,
        EmptyCoroutineContext,
        null
    )

    /**
     * The defaulted constructor in the form the Java callers use: bit 2 of mask takes the IO
     * dispatcher instead of the context passed.
     */
    constructor(context: Context, config: ClientConfig2, repositoryContext: CoroutineContext?, mask: Int, marker: Any?) :
        this(context, config, if (mask and (1 shl 2) != 0) Dispatchers.IO else repositoryContext!!)

    /**
     * Owns the eagerly shared initialization flow and, when externalScope is null, the logout
     * collector.
     */
    private val repositoryScope = CoroutineScope(repositoryContext)
    /**
     * Null until initialization publishes; StateFlow skips a new value equal to the current one,
     * and state() filters out the initial null.
     */
    private val sharedState = MutableStateFlow<Pair<OneIdProfile, AccountState>?>(null)

    // Initializes the Identity SDK once and shares the resulting instance with every caller
    private val stateFlow: Flow<Result<Identity>> = flow {
        // Any environment other than PROD logs at DEBUG.
        Identity.setLogLevel(if (config.environment != Environment3.PROD) LogLevel.DEBUG else LogLevel.ERROR)

        // A READY or INITIALIZING state before this flow's own initialize call means the SDK was
        // already started elsewhere; error() throws, which sends control into retry and then
        // catch.
        val initialState = Identity.state.value
        if (IdentityState.READY == initialState || IdentityState.INITIALIZING == initialState) {
            error("Unexpected SDK initialization state. Are there multiple instances of OneIdRepository?")
        }

        Identity.initialize(
            context,
            config.toIdentityConfig,
        )

        // The state read right after initialize decides the outcome; anything but READY is treated
        // as failure.
        val identity = when (Identity.state.value) {
            IdentityState.READY -> Identity.shared()

            else -> throw OneIdException("OneID failed to initialize.")
        }

        // The INITIALIZED state is published before success is emitted, so callers resuming on the
        // success can already find a non-null state.
        sharedState.emit(toProfile(identity, identity.getGuest().value) to AccountState.INITIALIZED)

        // shareIn with replay 1 keeps this result for every later subscriber, so each action sees
        // the same instance.
        emit(Result.success(identity))

        (externalScope ?: repositoryScope).launch(repositoryContext) {
            // Publishes a logged-out profile whenever the SDK reports a logout
            identity.eventFlow
                .filter { it == IdentityEvent.ON_LOGOUT }
                .collect {
                    // The logout profile is built from getSWID() alone; logout() below waits for
                    // exactly this LOGOUT value.
                    sharedState.emit(OneIdProfile(identity.getSWID()) to AccountState.LOGOUT)
                }
        }
    }.retry(1)
        .catch { t ->
            sharedState.emit(OneIdProfile("") to AccountState.ERROR)
            // Reached after the block has failed twice, since retry(1) reruns it once; every
            // caller then receives this failure from the replay.
            emit(Result.failure(t))
        }.shareIn(
            repositoryScope,
            SharingStarted.Eagerly,
            1
        )

    /**
     * A result without a value becomes a Failure whose code comes from errorCodeFrom and whose
     * message falls back to empty.
     */
    override fun login(request: ActivityWrapper2): Single<IdentityResult> = identityFlowProvider { identity ->
        val result = identity.launchIdentityFlow(
            request.activity,
            buildIdentityOptions()
        )
        if (result.value == null) {
            return@identityFlowProvider IdentityResult.Failure(
                errorCodeFrom(result.error?.code),
                result.error?.message ?: "",
                result.error,
            )
        }

        // accountCreated picks ACCOUNT_CREATED over LOGIN, so a first-time sign-up is reported
        // differently from a returning login.
        val guestResult = requireNotNull(result.value)
        val loaded = IdentityResult.Loaded(
            OneIdState(
                toProfile(identity, guestResult.guest),
                if (guestResult.accountCreated) AccountState.ACCOUNT_CREATED else AccountState.LOGIN
            )
        )
        // Publishing here makes state() subscribers see the new profile as well as the Single's
        // caller.
        sharedState.emit(loaded.value.profile to loaded.value.event)
        loaded
    }

    /**
     * Same shape as login, but success is always reported as ACCOUNT_UPDATED.
     */
    override fun updateProfile(request: ActivityWrapper2): Single<IdentityResult> = identityFlowProvider { identity ->
        val result = identity.launchProfile(
            request.activity,
            buildIdentityOptions()
        )
        if (result.value == null) {
            return@identityFlowProvider IdentityResult.Failure(
                errorCodeFrom(result.error?.code),
                result.error?.message ?: "",
                result.error,
            )
        }

        val guestResult = requireNotNull(result.value)
        val loaded = IdentityResult.Loaded(
            OneIdState(
                toProfile(identity, guestResult.guest),
                AccountState.ACCOUNT_UPDATED
            )
        )
        sharedState.emit(loaded.value.profile to loaded.value.event)
        loaded
    }

    /**
     * Unlike identityFlowProvider, no catch is applied, so an initialization failure or token
     * error reaches the Single as onError.
     */
    override fun idToken(): Single<String> = rxSingle(coroutineContext) {
        stateFlow
            .take(1)
            .map { it.getOrThrow() }
            .map { identity ->
                val result = identity.getToken()
                // Both a null and a blank token count as failure; the SDK's own error is thrown
                // when present, otherwise a generic OneIdException.
                if (result.value?.idToken.isNullOrBlank()) {
                    throw result.error ?: OneIdException("Failed to retrieve Identity token.")
                }
                requireNotNull(result.value?.idToken)
            }
            .first()
    }

    /**
     * As in idToken, failures surface as Single errors rather than as an IdentityResult.
     */
    override fun consentToken(): Single<OneIdConsentToken> = rxSingle(coroutineContext) {
        stateFlow
            .take(1)
            .map { it.getOrThrow() }
            .map { identity ->
                val result = identity.getConsentToken()
                val token = result.value
                    ?: throw result.error ?: OneIdException("Failed to retrieve Identity Consent token.")
                OneIdConsentToken(token.id, token.idType, token.oneTrustToken)
            }
            .first()
    }

    /**
     * Suspends after logout() until the collector started during initialization writes LOGOUT.
     * Because first() checks the current value, a state that is already LOGOUT returns at once.
     */
    override fun logout(): Single<IdentityResult> = identityFlowProvider { identity ->
        identity.logout()
        // Waits until the logout event has been reflected in the shared state
        val (profile, accountState) = requireNotNull(
            sharedState
                .filter { it?.second == AccountState.LOGOUT }
                .first()
        )
        IdentityResult.Loaded(OneIdState(profile, accountState))
    }

    // Builds the options passed to the Identity SDK flows
    private fun buildIdentityOptions(): IdentityOptions {
        // forceDarkMode adds displayOptions(true); otherwise the builder is used unchanged.
        val builder = IdentityOptions.IdentityOptionsBuilder().let { builder ->
            builder.takeIf { config.forceDarkMode }
                ?.displayOptions(true)
                ?: builder
        }
        // Reporting values are sent only when both context and source are non-blank; one missing
        // value drops both.
        val reportingValues =
            if (!config.oneIdContext.isNullOrBlank() && !config.oneIdSource.isNullOrBlank()) {
                mapOf(
                    "context" to requireNotNull(config.oneIdContext),
                    "source" to requireNotNull(config.oneIdSource)
                )
            } else {
                emptyMap()
            }
        return builder.reportingValues(reportingValues).build()
    }

    /**
     * Each subscriber starts a new collection, receives the current non-null state first and then
     * every change.
     */
    override fun state(): Observable<OneIdState<OneIdProfile>> = rxObservable(coroutineContext) {
        sharedState
            .filterNotNull()
            .collect { (profile, accountState) -> send(OneIdState(profile, accountState)) }
    }

    /**
     * A null guest yields a profile holding only the SWID. Example: countryCodeDetected "US" gives
     * true, while "CA" or null gives false.
     */
    private fun toProfile(identity: Identity, guest: Guest?): OneIdProfile {
        if (guest != null) {
            val entitlements = guest.entitlements?.map { entitlement ->
                entitlement.toOneIdEntitlement()
            } ?: emptyList()
            val marketing = guest.marketing?.map { marketing ->
                marketing.toMarketingInfo()
            } ?: emptyList()
            return OneIdProfile(
                identity.getSWID(),
                identity.isLoggedIn,
                guest.profile?.email ?: "",
                guest.s2 ?: "",
                entitlements,
                guest.profile?.username,
                guest.profile?.countryCodeDetected.equals("us", ignoreCase = true),
                marketing,
            )
        }
        return OneIdProfile(identity.getSWID())
    }

    /**
     * A null digitalAssetSourceName becomes an empty string, and productId passes through
     * unchanged.
     */
    fun Entitlement.toOneIdEntitlement(): OneIdEntitlement = OneIdEntitlement(
        digitalAssetSourceName ?: "",
        productId
    )

    fun Marketing.toMarketingInfo() = MarketingItem(
        code,
        status,
        subscribed,
        textID
    )

    // Runs the given action on the initialized Identity instance, mapping any failure to an UNKNOWN error
    private fun identityFlowProvider(
        emitProvider: suspend (Identity) -> IdentityResult
    ): Single<IdentityResult> = rxSingle(coroutineContext) {
        // The catch sits after both maps, so an initialization failure from getOrThrow and any
        // exception thrown by the action both become an UNKNOWN Failure. The Single succeeds even
        // in these cases.
        stateFlow
            .take(1)
            .map { it.getOrThrow() }
            .map { emitProvider(it) }
            .catch { t ->
                emit(IdentityResult.Failure(ErrorCodes.UNKNOWN, t.message ?: "", t))
            }
            .first()
    }
}
