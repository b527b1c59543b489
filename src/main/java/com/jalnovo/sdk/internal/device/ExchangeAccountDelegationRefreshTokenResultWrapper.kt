/*
 * Holds the delegation refresh-token mutation result under a field of the same name, which must be
 * non-null.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import unnamed.JsonModel

@Keep
@JsonModel(generateAdapter = true)
public data class ExchangeAccountDelegationRefreshTokenResultWrapper(
    public val exchangeAccountDelegationRefreshToken: ExchangeAccountDelegationRefreshTokenResult
)
