/*
 * Wraps the registration result under the response's "registerDevice" key.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RegisterDeviceResultWrapper(val registerDevice: RegisterDeviceResult)
