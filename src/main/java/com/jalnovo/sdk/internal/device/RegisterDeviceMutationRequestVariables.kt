/*
 * Wraps the RegisterDeviceInput under the registerDevice key that the mutation's variable expects.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class RegisterDeviceMutationRequestVariables(
    public val registerDevice: RegisterDeviceInput
)
