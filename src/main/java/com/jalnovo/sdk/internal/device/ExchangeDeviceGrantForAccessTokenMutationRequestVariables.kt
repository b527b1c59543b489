/*
 * Holds the variables object of the device-grant exchange request: one
 * ExchangeDeviceGrantForAccessTokenInput under exchangeDeviceGrantForAccessToken.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExchangeDeviceGrantForAccessTokenMutationRequestVariables(
    val exchangeDeviceGrantForAccessToken: ExchangeDeviceGrantForAccessTokenInput
)
