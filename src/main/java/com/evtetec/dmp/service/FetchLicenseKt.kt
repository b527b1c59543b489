/*
 * Maps a FetchDrmLicenseException to an ErrorInfo for error reporting.
 */
package com.evtetec.dmp.service

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.jalnovo.sdk.edge.response.error.EdgeError

internal fun FetchDrmLicenseException.getInfo(): ErrorInfo {
    val serviceErrorResponse = (cause as? EdgeError)?.serviceErrorResponse
    val serviceError = serviceErrorResponse?.errors?.firstOrNull()
    // Only a first service error with code "security-level.insufficient" selects
    // SECURITY_LEVEL_INSUFFICIENT. A cause that is not an EdgeError, an empty error list or any
    // other code gives LICENSE_LOAD_ERR.
    val errorType = when (serviceError?.code) {
        "security-level.insufficient" -> ErrorType.SECURITY_LEVEL_INSUFFICIENT
        else                          -> ErrorType.LICENSE_LOAD_ERR
    }
    // The cause code is AUTH_ERROR in both cases, and a null message or missing service error
    // becomes an empty string.
    return ErrorInfo(
        errorType.category,
        CauseCode(Cause.AUTH_ERROR).value,
        errorType.name,
        stackTraceToString(),
        this.message ?: "",
        serviceError?.toString() ?: "",
        true,
        Exception(this)
    )
}
