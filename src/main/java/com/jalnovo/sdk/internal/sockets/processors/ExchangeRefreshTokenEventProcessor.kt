/*
 * Handles an off-device login refresh message by obtaining a new access context, storing it as the
 * LoggedIn session state, and reporting the outcome on the session API's onOffDeviceTokenRefreshed
 * stream. When the current state is already LoggedIn, the token manager refreshes that state.
 * Otherwise the stored access context's refresh token is exchanged together with the refresh token
 * carried in the message. One transaction from the provider is shared by every call in a single
 * process run. Success emits an event whose exception is null, and any failure emits one carrying
 * a ServiceException.
 */
package com.jalnovo.sdk.internal.sockets.processors

import android.annotation.SuppressLint
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.OffdeviceTokenRefreshMessageV2
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.internal.token.TokenExchangeManager
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalnovo.sdk.service.ServiceException
import com.jalnovo.sdk.session.DefaultSessionApi
import com.jalnovo.sdk.session.OffDeviceTokenRefreshedEvent
import com.jalnovo.sdk.session.SessionApi
import com.jalnovo.sdk.token.AccessContext
import unnamed.CoroutineErrors
import java.util.UUID
import javax.inject.Provider

class ExchangeRefreshTokenEventProcessor(
    private val transactionProvider: Provider<out ServiceTransaction>,
    private val accessContextProvider: AccessTokenProvider,
    private val tokenExchangeManager: TokenExchangeManager,
    private val extensionProvider: ExtensionInstanceProvider,
    private val internalSessionStateProvider: InternalSessionStateProvider
) {

    @SuppressLint("CheckResult")
    fun process(message: MessageEnvelope) {

        // Null data is reported and dropped before a transaction is created, so nothing is emitted
        // for it.
        if (message.data == null) {
            CoroutineErrors.report("data is null")
            return
        }
        val transaction = transactionProvider.get()
        val offDeviceTokenRefreshData = message.data!! as OffdeviceTokenRefreshMessageV2
        val sessionApi = extensionProvider.get(SessionApi::class.java) as? DefaultSessionApi
        // Any state other than LoggedIn, such as a signed-out one, takes the exchange path below.
        val exchange = if (internalSessionStateProvider.getCurrentInternalSessionState() is InternalSessionState.LoggedIn){
            tokenExchangeManager.refreshToken(transaction, internalSessionStateProvider.getCurrentInternalSessionState())
        } else {
            // The exchange runs only after the stored access context arrives. A null stored
            // refresh token throws inside flatMap and so ends in emitRefreshError.
            accessContextProvider.getAccessContext(transaction)
                .flatMap { accessContext: AccessContext ->
                    tokenExchangeManager.exchangeOffDeviceRefreshToken(
                        transaction,
                        accessContext.refreshToken!!,
                        offDeviceTokenRefreshData.refreshToken
                    )
                }
        }
        // The exchanged access context becomes the signed-in session's, so the next request is
        // made with it. Success and failure both emit onOffDeviceTokenRefreshed, told apart by the
        // exception field.
        exchange.doOnSuccess { internalSessionStateProvider.setInternalSessionState(InternalSessionState.LoggedIn(it)) }
            .ignoreElement()
            .subscribe(
                {
                    emitOffDeviceTokenRefreshed(sessionApi, offDeviceTokenRefreshData)
                },
                {
                    emitRefreshError(sessionApi, offDeviceTokenRefreshData, it)
                }
            )
    }

    /**
     * Builds the event with exception null by default. The action grant, redemption flow and offer
     * id are copied from the message so listeners can match the event to their flow.
     */
    private fun createOffDeviceTokenRefreshedEvent(offDeviceTokenRefreshData: OffdeviceTokenRefreshMessageV2, e: ServiceException? = null): OffDeviceTokenRefreshedEvent {
        return OffDeviceTokenRefreshedEvent(e, offDeviceTokenRefreshData.actionGrant, offDeviceTokenRefreshData.offDeviceRedemptionFlow, offDeviceTokenRefreshData.offerId)
    }

    private fun emitRefreshError(sessionApi: DefaultSessionApi?, offDeviceTokenRefreshData: OffdeviceTokenRefreshMessageV2, it: Throwable) {
        // Errors that are not already ServiceExceptions are wrapped with code 999 and a fresh
        // random UUID, and the original error is kept as the cause.
        var e = it as? ServiceException ?: ServiceException.create(999, UUID.randomUUID(), cause = it)
        sessionApi?.onOffDeviceTokenRefreshed?.emit(createOffDeviceTokenRefreshedEvent(offDeviceTokenRefreshData, e))
    }

    /**
     * Used on the success path, so the event carries no exception.
     */
    private fun emitOffDeviceTokenRefreshed(sessionApi: DefaultSessionApi?, offDeviceTokenRefreshData: OffdeviceTokenRefreshMessageV2) {
        sessionApi?.onOffDeviceTokenRefreshed?.emit(createOffDeviceTokenRefreshedEvent(offDeviceTokenRefreshData))
    }
}
