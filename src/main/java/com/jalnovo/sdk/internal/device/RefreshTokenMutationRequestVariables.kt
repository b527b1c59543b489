/*
 * Holds the token input under the refreshToken key of the mutation's variables.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RefreshTokenMutationRequestVariables(val refreshToken: RefreshTokenInput)
