/*
 * Serves the access context from the session state, and falls back to DeviceAccessContextHelper
 * when the state holds none, the one it holds has expired, or a refresh is forced. getOrUpdate is
 * the single decision point: getAccessContext, logout and reset all go through it, and logout and
 * reset set force. Work is wrapped in defer, so the state is read when a caller subscribes, not
 * when the Single is built.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * The session's access token: the one its state holds while it has not expired, else the device's
 * (the stored grant exchanged, or the device registered anew). logout goes back to the device's
 * own token; reset forgets the state and gets the token anew.
 */
class DefaultAccessTokenProvider(
    private val internalSessionStateProvider: InternalSessionStateProvider,
    private val deviceAccessContextHelper: DeviceAccessContextHelper
) : AccessTokenProvider, AccessContextUpdater {

    override val accessContext: AccessContext?
        get() = internalSessionStateProvider.getCurrentInternalSessionState().accessContext

    override fun getAccessContext(transaction: ServiceTransaction): Single<AccessContext> =
        getOrUpdate(transaction).map { it.value }

    override fun getOrUpdate(transaction: ServiceTransaction, force: Boolean): Single<TransactionResult<AccessContext>> =
        Single.defer {
            val current = accessContext
            // Example: with an expiration of 10:00 and the clock at 10:01, isExpired is true and
            // the device context is fetched. At 09:59 the held context is returned with the
            // caller's transaction.
            if (!force && current != null && !current.isExpired()) {
                Single.just(TransactionResult(transaction, current))
            } else {
                deviceAccessContextHelper.getOrCreateDeviceContext(transaction)
            }
        }

    override fun logout(transaction: ServiceTransaction): Completable = Completable.defer {
        // Only a logged-in state is moved back to Initializing; any other state is left as it is
        // before the forced refresh.
        if (internalSessionStateProvider.getCurrentInternalSessionState() is InternalSessionState.LoggedIn) {
            internalSessionStateProvider.setInternalSessionState(InternalSessionState.Initializing)
        }
        getOrUpdate(transaction, force = true).ignoreElement()
    }

    override fun reset(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>> = Single.defer {
        internalSessionStateProvider.setInternalSessionState(InternalSessionState.Initializing)
        getOrUpdate(transaction, force = true)
    }

    /**
     * A context without an expiration never counts as expired.
     */
    private fun AccessContext.isExpired(): Boolean = expiration?.isBefore(DateTime.now()) ?: false
}
