/*
 * Holds a token, its TveTokenType and an optional resource, compared by value over all three
 * fields and marked for a generated JSON adapter.
 */
package com.jalnovo.sdk.media

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public class TveAuth(
    public val tokenType: TveTokenType,
    public val token: String,
    public val resource: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TveAuth) return false
        if (tokenType != other.tokenType) return false
        if (token != other.token) return false
        if (resource != other.resource) return false
        return true
    }

    /**
     * Combines the three hashes with multiplier 31 in field order, and a null resource contributes
     * 0: result = 31 * (31 * h(tokenType) + h(token)) + 0.
     */
    override fun hashCode(): Int {
        var result = tokenType.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + (resource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TveAuth(tokenType=$tokenType, token=$token, resource=$resource)"
}
