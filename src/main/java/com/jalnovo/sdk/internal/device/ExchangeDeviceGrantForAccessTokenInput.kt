/*
 * Carries the device grant string sent to the access-token exchange mutation.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import unnamed.JsonModel

@Keep
@JsonModel(generateAdapter = true)
public data class ExchangeDeviceGrantForAccessTokenInput(public val deviceGrant: String)
