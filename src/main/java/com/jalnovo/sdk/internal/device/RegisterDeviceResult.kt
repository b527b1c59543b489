/*
 * Holds only the response's "__typename" field, stored as typename.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import unnamed.JsonClass
import unnamed.JsonName

@Keep
@JsonClass(generateAdapter = true)
class RegisterDeviceResult(
    @JsonName(name = "__typename") val typename: String,
)
