/*
 * Response model whose single required field holds the ActiveSession.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import unnamed.JsonModel

@Keep
@JsonModel(generateAdapter = true)
public data class ExchangeAccountDelegationRefreshTokenResult(public val activeSession: ActiveSession)
