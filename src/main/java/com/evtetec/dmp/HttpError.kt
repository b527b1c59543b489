/*
 * Pairs a request URI with its HTTP response code, which may be absent.
 */
package com.evtetec.dmp

public data class HttpError(
    val responseCode: Int?,
    val uri: String,
)
