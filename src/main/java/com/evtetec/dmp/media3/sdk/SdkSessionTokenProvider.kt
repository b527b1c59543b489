package com.evtetec.dmp.media3.sdk

import com.evtetec.dmp.internal.pbo.suspendSessionToken
import com.jalnovo.sdk.session.SessionApi

import javax.inject.Provider

import kotlinx.coroutines.runBlocking

/**
 * A [Provider] implementation that provides access to the session token from the
 * SDK. If a session token is given in the constructor, it is returned instead;
 * otherwise the token is obtained by blocking on the SDK's suspending API.
 */
internal class SdkSessionTokenProvider constructor(
    private val sessionApi: SessionApi,
    private val overrideSessionToken: String?
) : Provider<String> {
    /**
     * A non-null override is returned without touching the SDK; otherwise the calling thread
     * blocks until the SDK yields a token.
     */
    override fun get(): String =
        overrideSessionToken
            ?: runBlocking { sessionApi.suspendSessionToken() }
}
