package com.jalnovo.sdk.edge.request.common

/**
 * An [ITokenProvider] over two functions: the one giving the current access token and the one
 * renewing it.
 */
class DefaultTokenProvider(
    private val provideAccessToken: () -> String?,
    private val updateAccessContext: () -> Unit
) : ITokenProvider {
    override fun getAccessToken(): String? = provideAccessToken()

    override fun refreshAccessToken() = updateAccessContext()
}
