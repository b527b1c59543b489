package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single

/**
 * Trades refresh tokens for a new access context: the session's own refresh, and the exchange of a
 * refresh token another device handed over (off-device login).
 */
interface TokenExchangeManager {
    fun refreshToken(transaction: ServiceTransaction, sessionState: InternalSessionState): Single<AccessContext>

    fun exchangeOffDeviceRefreshToken(
        transaction: ServiceTransaction,
        refreshToken: String,
        offDeviceRefreshToken: String
    ): Single<AccessContext>
}
