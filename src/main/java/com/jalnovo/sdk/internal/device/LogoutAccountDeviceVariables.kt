/*
 * Serves as the request's variables, giving the query's $input its LogoutAccountDeviceInput.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LogoutAccountDeviceVariables(
    val input: LogoutAccountDeviceInput
)
