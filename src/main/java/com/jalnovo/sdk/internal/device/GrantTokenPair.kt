/*
 * Pairs a Grant with an optional AccessContext and gives the pair value equality. equals compares
 * both fields, and hashCode combines them as 31 times the grant hash plus the token hash, with a
 * null token counting as 0.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.token.AccessContext
import com.jalnovo.sdk.token.Grant

class GrantTokenPair(private val grant: Grant, val token: AccessContext?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GrantTokenPair) return false

        if (grant != other.grant) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = grant.hashCode()
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GrantTokenPair(grant=$grant, token=$token)"
    }
}
