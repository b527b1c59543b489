/*
 * Each operation wraps a suspending graphQlClient.query in rxSingle. The request therefore runs
 * only when the returned Single is subscribed, and any exception thrown inside becomes that
 * Single's error. Both calls pass no extra request preparers, ask for the authorization header,
 * tag a Dust event, and pick their orchestration result through block. The shared toAccessContext
 * then turns the response into an AccessContext. A missing refresh token or a missing sdk token
 * ends in InvalidStateException carrying the transaction id.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.device.ExchangeAccountDelegationRefreshTokenMutationRequest
import com.jalnovo.sdk.internal.device.ExchangeAccountDelegationRefreshTokenMutationRequestVariables
import com.jalnovo.sdk.internal.device.ExchangeAccountDelegationRefreshTokenResultWrapper
import com.jalnovo.sdk.internal.device.EXCHANGE_ACCOUNT_DELEGATION_REFRESH_TOKEN
import com.jalnovo.sdk.internal.device.REFRESH_ACCESS_TOKEN
import com.jalnovo.sdk.internal.device.RefreshTokenInput
import com.jalnovo.sdk.internal.device.RefreshTokenMutationRequest
import com.jalnovo.sdk.internal.device.RefreshTokenMutationRequestVariables
import com.jalnovo.sdk.internal.device.RefreshTokenResultWrapper
import com.jalnovo.sdk.internal.graphql.GraphQlClient
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * Sends the refresh and off-device exchange mutations through [graphQlClient], authorized with the
 * session's access token; the new access context is the token in the response's SDK extension.
 */
class DefaultGraphQlTokenExchangeManager(private val graphQlClient: GraphQlClient) : GraphQlTokenExchangeManager {

    override fun refreshToken(transaction: ServiceTransaction, sessionState: InternalSessionState): Single<AccessContext> = rxSingle {
        // The refresh token comes from the sessionState argument, not from a session provider. A
        // null access context or refresh token fails the Single before any request is sent.
        val refreshToken = sessionState.accessContext?.refreshToken ?: throw InvalidStateException(transaction.id)
        graphQlClient.query<RefreshTokenMutationRequestVariables, RefreshTokenResultWrapper>(
            transaction = transaction,
            request = RefreshTokenMutationRequest.init(RefreshTokenInput(refreshToken)),
            requestPreparers = listOf(),
            addAuthorizationHeaderPreparer = true,
            dustEvent = Dust.Events.REFRESH_ACCESS_TOKEN,
            type = RefreshTokenResultWrapper::class.java,
            block = { services -> services.orchestration.refreshToken }
        ).toAccessContext(transaction)
    }

    override fun exchangeOffDeviceRefreshToken(
        transaction: ServiceTransaction,
        refreshToken: String,
        offDeviceRefreshToken: String
    ): Single<AccessContext> = rxSingle {
        // Both tokens are plain Strings, so the mapping matters: refreshToken becomes
        // deviceRefreshToken and offDeviceRefreshToken becomes accountDelegationRefreshToken.
        graphQlClient.query<ExchangeAccountDelegationRefreshTokenMutationRequestVariables, ExchangeAccountDelegationRefreshTokenResultWrapper>(
            transaction = transaction,
            request = ExchangeAccountDelegationRefreshTokenMutationRequest.init(
                accountDelegationRefreshToken = offDeviceRefreshToken,
                deviceRefreshToken = refreshToken
            ),
            requestPreparers = listOf(),
            addAuthorizationHeaderPreparer = true,
            dustEvent = Dust.Events.EXCHANGE_ACCOUNT_DELEGATION_REFRESH_TOKEN,
            type = ExchangeAccountDelegationRefreshTokenResultWrapper::class.java,
            block = { services -> services.orchestration.exchangeAccountDelegationRefreshToken }
        ).toAccessContext(transaction)
    }

    /**
     * This works for either result wrapper because it reads only the extensions and region shared
     * by every ResponseWithRegionAndDate. A null sdk extension, a null token or a null conversion
     * result all throw InvalidStateException, which rxSingle turns into an error.
     */
    private fun ResponseWithRegionAndDate<out GraphQlResponse<*>>.toAccessContext(transaction: ServiceTransaction): AccessContext =
        response.extensions.sdk?.token?.toAccessContext(region ?: "") ?: throw InvalidStateException(transaction.id)
}
