package com.jalvivik.nve.player

import java.io.InputStream

/**
 * Opens downloaded media for the player's local ("dss"/"dsss") URLs.
 */
interface OfflineStreamFactory {
    fun inputStream(url: String): InputStream

    /**
     * The stream and, when the download was redirected, the URL it came from. A factory that
     * does not know redirects leaves this out, and the player reads [inputStream] instead.
     */
    fun inputStreamWithRedirectUrl(url: String): InputStreamWithRedirectUrl = throw NotImplementedError()
}
