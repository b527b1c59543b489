/*
 * Lists the five token types a TveAuth can carry.
 */
package com.jalnovo.sdk.media

public enum class TveTokenType {
    ADOBE, COMCAST, COX, ONEID, GATEKEEPER
}
