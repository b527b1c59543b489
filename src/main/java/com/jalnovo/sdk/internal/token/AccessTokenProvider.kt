package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.token.AccessContext

import io.reactivex.Single

/**
 * Gives the current access token (fetching or refreshing it when needed) to the services that
 * call with it. accessContext is the one held now, or null.
 */
interface AccessTokenProvider : Extension {
    val accessContext: AccessContext?

    fun getAccessContext(transaction: ServiceTransaction): Single<AccessContext>

    fun getAccessToken(transaction: ServiceTransaction): Single<String> =
        getAccessContext(transaction).map { it.accessToken }

    fun getAccessTokenBlocking(transaction: ServiceTransaction): String =
        getAccessToken(transaction).blockingGet()
}
