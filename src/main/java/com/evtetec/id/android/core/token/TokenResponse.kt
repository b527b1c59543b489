/*
 * Gson reads the token endpoint's JSON into this class by its snake_case names. toToken then turns
 * it into a Token, fills in defaults and adds the time of receipt in epoch seconds.
 */
package com.evtetec.id.android.core.token

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.Instant

/**
 * The token endpoint's answer. [toToken] stamps it with the time it was received.
 */
@Keep
internal data class TokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("issued_token_type") val issuedTokenType: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("id_token") val idToken: String?,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Long?,
) {
    /**
     * A missing issued_token_type becomes an empty string, and a missing token_type becomes
     * "Bearer". A caller can pass now to fix the time, so toToken(1000) records 1000 instead of
     * reading the clock.
     */
    fun toToken(now: Long = Instant.now().epochSecond) = Token(
        accessToken,
        refreshToken,
        issuedTokenType.orEmpty(),
        scope,
        idToken,
        tokenType ?: "Bearer",
        expiresIn,
        refreshExpiresIn,
        now
    )
}
