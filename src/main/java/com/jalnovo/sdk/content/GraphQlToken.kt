/*
 * Holds a GraphQL access token and converts it, with a region, into an AccessContext whose
 * expiration is counted from when this object was created.
 */
package com.jalnovo.sdk.content

import androidx.annotation.Keep

import com.jalnovo.sdk.token.AccessContext
import com.jalnovo.sdk.token.AccessToken
import com.jalnovo.sdk.token.AccessTokenType

import java.util.Objects

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import unnamed.JsonClass

/**
 * GraphQL access token exposed as an SDK [AccessToken].
 */
@Keep
@JsonClass(generateAdapter = true)
data class GraphQlToken(
        override val accessToken: String,
        val accessTokenType: AccessTokenType,
        val tokenType: String,
        val expiresIn: Int,
        val refreshToken: String
) : AccessToken {

    /**
     * Set from the UTC clock when each instance is constructed. It is outside the primary
     * constructor, so equals, hashCode and copy ignore it. A parsed token is stamped at parse
     * time, not at issue time.
     */
    val generatedOn = DateTime.now(DateTimeZone.UTC)

    fun toAccessContext(region: String): AccessContext {
        // For example, expiresIn 3600 sets the expiration one hour after generatedOn.
        val expires = generatedOn.plusSeconds(expiresIn)
        return AccessContext(
                accessToken = accessToken,
                tokenType = tokenType,
                generatedOn = Objects.requireNonNull(generatedOn),
                expiration = expires,
                refreshToken = refreshToken,
                region = region
        )
    }
}
