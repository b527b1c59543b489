package com.evtetec.dmp.media3.sdk

import javax.inject.Provider

/**
 * A [Provider] implementation that provides a fixed session token.
 */
internal class StandaloneSessionTokenProvider constructor(
    private val token: String
) : Provider<String> {
    /**
     * Returns the same token on every call, never consulting the SDK.
     */
    override fun get(): String = token
}
