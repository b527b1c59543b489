/*
 * Pairs a response stream with the URL it was redirected to, if any.
 */
package com.jalvivik.nve.player

import java.io.InputStream

data class InputStreamWithRedirectUrl(val inputStream: InputStream, val redirectUrl: String?) {
}
