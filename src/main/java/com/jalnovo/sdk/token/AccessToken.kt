package com.jalnovo.sdk.token

/**
 * A token that authorizes the SDK's calls to its services.
 */
interface AccessToken {
    val accessToken: String
}
