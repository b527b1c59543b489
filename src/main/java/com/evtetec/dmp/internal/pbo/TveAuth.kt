/*
 * Immutable value holding a token and its TveTokenType, plus a nullable resource and five nullable
 * fields that default to null; it is marked for a generated JSON adapter.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.jalnovo.sdk.media.TveTokenType
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TveAuth(val tokenType: TveTokenType, val token: String, val resource: String?,
    val mvpd: String? = null, val accessToken: String? = null, val deviceIdentifier: String? = null,
    val deviceInfo: String? = null, val adobeEcid: String? = null)
