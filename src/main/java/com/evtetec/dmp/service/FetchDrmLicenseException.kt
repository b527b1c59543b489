/*
 * Signals a failed license fetch and can wrap a lower-level cause.
 */
package com.evtetec.dmp.service

internal class FetchDrmLicenseException(
    message: String,
    cause: Throwable? = null,
) : Throwable(
    message = message,
    cause = cause,
)
