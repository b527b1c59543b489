/*
 * Wraps the token input under the name exchangeAccountDelegationRefreshToken, matching the
 * variable the mutation's query declares, and is marked for a generated JSON adapter.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExchangeAccountDelegationRefreshTokenMutationRequestVariables(
    val exchangeAccountDelegationRefreshToken: ExchangeAccountDelegationRefreshTokenInput
)
