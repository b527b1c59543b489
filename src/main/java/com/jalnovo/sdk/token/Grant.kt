package com.jalnovo.sdk.token

/**
 * A grant the token service exchanges for an access token: its type and the signed assertion.
 */
interface Grant {
    val grantType: String
    val assertion: String
}
