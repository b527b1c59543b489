/*
 * Holds the two refresh tokens sent as input to the account delegation exchange, and is marked for
 * a generated JSON adapter.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExchangeAccountDelegationRefreshTokenInput(
    val accountDelegationRefreshToken: String,
    val deviceRefreshToken: String
)
