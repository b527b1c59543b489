/*
 * Holds the device grant sent as the mutation's input argument.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LogoutAccountDeviceInput(
    val deviceGrant: String
)
