/*
 * Builds one shared SDK session lazily and hands out its APIs as RxJava Singles. cachedSession
 * holds a deferred, cached Single, so the first subscriber triggers buildSession and later
 * subscribers get the same result. recreateSession swaps in a fresh Single so the next lookup
 * builds again. getSession also checks the session's state and token. When the session is expired
 * or failed, or its token request errors, it resets the session and reports a
 * SessionResetException to the Courier.
 */
package unnamed

import android.app.Application
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.bookmarks.BookmarkPlugin
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.bookmarks.BookmarksPluginExtra
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.internal.plugin.SessionExchangerStoreExtension
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.plugin.PluginApi
import com.jalnovo.sdk.session.GrantRenewal
import com.jalnovo.sdk.session.SessionState
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

class SessionProvider2(
    private val application: Application,
    private val mediaCapabilitiesProvider: MediaCapabilitiesProvider,
    private val config: SdkConfig,
    private val errorReporter: Courier
){

    /**
     * Held atomically so recreateSession can replace the Single while other threads read it;
     * subscribers already holding the old Single keep its session.
     */
    private val cachedSession = AtomicReference(createCachedSession())

    /**
     * cache() also replays an error, so a failed build keeps failing until recreateSession runs.
     */
    private fun createCachedSession(): Single<Session> = Single.defer { createSessionSingle(this) }.cache()

    fun getSessionSingle(): Single<Session> = cachedSession.get()

    fun getMediaApi(): Single<MediaApi> = getPluginApi(MediaApi::class.java)

    fun getBookmarksApi(): Single<BookmarksApi> = getPluginApi(BookmarksApi::class.java)

    /**
     * Each call maps the cached session, so no new session is built per plugin lookup.
     */
    fun <T : PluginApi> getPluginApi(clazz: Class<T>): Single<T> = getSessionSingle().map { pluginApiFrom(clazz, it) }

    companion object {
        /**
         * Throws when eventsSdk is null, which surfaces as an error of the Single returned by
         * getEventsSdk.
         */
        val eventsSdkFrom: (Session) -> EventsSdk = { session -> requireNotNull(session.eventsSdk) }

        val edgeSdkFrom: (Session) -> EdgeSdk = { session -> session.edgeSdk }

        val errorApiFrom: (Session) -> ErrorApi = { session -> session.errorApi }

        fun <T : PluginApi> pluginApiFrom(clazz: Class<T>, session: Session): T = session.getPluginApi(clazz)

        private fun createSessionSingle(dssSessionProvider: SessionProvider2): SingleSource<out Session> = Single.create<Session> { emitter -> buildSession(dssSessionProvider, emitter) }

        // Expired or failed sessions are reset; usable ones get their token checked.
        private fun ensureSession(provider: SessionProvider2, session: Session): SingleSource<out Session> = when (session.getCurrentSessionState()) {
            is SessionState.AuthenticationExpired, is SessionState.Failed -> resetSession(provider, session)
            is SessionState.Initializing, is SessionState.LoggedOut, is SessionState.LoggedIn -> verifySessionToken(provider, session)
            else -> throw NoWhenBranchMatchedException()
        }.toSingle { session }

        /**
         * The token value is discarded; only success or failure matters, and a failure is handled
         * by resetting the session with the error passed along for reporting.
         */
        private fun verifySessionToken(provider: SessionProvider2, session: Session): Completable {
            Logging.logger().debug("Getting session token. State is " + session.getCurrentSessionState())
            return session.getSessionToken()
                .ignoreElement()
                .onErrorResumeNext { resetSessionTokenError(provider, session, it) }
        }

        private fun resetSessionTokenError(provider: SessionProvider2, session: Session, e: Throwable): CompletableSource = resetSession(provider, session, e)

        /**
         * A null error means the reset came from the session state rather than a token failure;
         * both paths log, report, then reset.
         */
        private fun resetSession(provider: SessionProvider2, session: Session, e: Throwable? = null): Completable {
            if (e == null) {
                Logging.logger().debug("Authentication is expired or session is invalid, resetting session")
                provider.errorReporter.send(SessionResetException("Authentication is expired or session is invalid, resetting session"))
            } else {
                Logging.logger().error(e, "Session token invalid, resetting session")
                provider.errorReporter.send(SessionResetException("Session token invalid, resetting session", e))
            }
            return session.reset()
        }

        /**
         * Any exception while reading config or creating the session goes to the emitter as an
         * error instead of being thrown.
         */
        private fun buildSession(provider: SessionProvider2, emitter: SingleEmitter<Session>) = try {
            val companion = SdkSession.Companion
            val application = provider.application
            val capabilitiesProvider = provider.mediaCapabilitiesProvider
            val debug = provider.config.isDebug()
            val hostName = provider.config.requireHost()
            val environmentName = provider.config.requireName()
            // Same value as debug; the two fill different createSession arguments.
            val debugFlag = provider.config.isDebug()
            val clientName = provider.config.clientName()
            val applicationContext = provider.application.applicationContext
            companion.createSession(
                application, capabilitiesProvider, "", null, null, environmentName, debug, null, null, clientName, hostName, null,
                false, null, debugFlag, null, false, null, 0L, null, null, null, null,
                listOf(PluginBootstrap(BookmarkPlugin::class.java,
                    BookmarksPluginExtra(Objects.requireNonNull(applicationContext))))).also {
                    // Hands the bridge recreateSession as a callback, so it can make the next
                    // getSessionSingle build a new session.
                    session -> VisionAuthorizationBridge(session, provider::recreateSession)
                // Registration happens before the session is emitted, so subscribers never receive
                // it without the handler.
                provider.registerReauthorization(session)
            }.let { session -> EmitterCompat.onSuccess(emitter, session) }
        } catch (e: Exception) {
            EmitterCompat.onError(emitter, e)
        }
    }

    private fun recreateSession() {
        cachedSession.set(createCachedSession())
    }

    private fun registerReauthorization(session: Session) {
        with(session.getExtension(SessionExchangerStoreExtension::class.java).instance) {
            // Keyed by GrantRenewal's simple class name in the session's exchanger store.
            register(GrantRenewal::class.java.simpleName, SessionReauthorizer(
                session))
        }
    }

    fun getEdgeSdk(): Single<EdgeSdk> = getSessionSingle().map(edgeSdkFrom)

    fun getErrorApi(): Single<ErrorApi> = getSessionSingle().map(errorApiFrom)

    fun getEventsSdk(): Single<EventsSdk> = getSessionSingle().map(eventsSdkFrom)

    /**
     * Unlike getSessionSingle, checks state and token on every subscription, then emits the same
     * session object.
     */
    fun getSession(): Single<Session> = getSessionSingle().flatMap { ensureSession(this, it) }
}
