package com.jalnovo.sdk.edge.request.common

/**
 * Where the edge SDK gets the access token that authorizes its requests, and how it asks for a
 * new one when a service says the token is no longer good.
 */
interface ITokenProvider {
    fun getAccessToken(): String?

    fun refreshAccessToken()
}
