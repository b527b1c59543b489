/*
 * Maps a token response's JSON fields through Gson SerializedName names and checks expiry against
 * the creation time. exposedCopy drops the refresh token and its lifetime, so the copy's isValid
 * uses expiresIn alone.
 */
package com.evtetec.id.android.core.token

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.Instant

@Keep
data class Token(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") internal val refreshToken: String?,
    @SerializedName("issued_token_type") val issuedTokenType: String,
    @SerializedName("scope") val scope: String?,
    @SerializedName("id_token") val idToken: String?,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Long?,
    @SerializedName("created_at") val createdAt: Long
) {
    internal fun exposedCopy() =
        Token(
            accessToken,
            null,
            issuedTokenType,
            scope,
            idToken,
            tokenType,
            expiresIn,
            null,
            createdAt
        )

    /**
     * Uses refreshExpiresIn when present, else expiresIn: createdAt 1000, expiresIn 300 and no
     * refresh lifetime give expiration 1300, so now 1299 is valid and 1300 is not.
     */
    fun isValid(now: Long = Instant.now().epochSecond): Boolean {
        val exp = refreshExpiresIn ?: expiresIn
        val expiration: Long = createdAt + exp
        val isNotExpired = now < expiration
        return isNotExpired
    }
}
