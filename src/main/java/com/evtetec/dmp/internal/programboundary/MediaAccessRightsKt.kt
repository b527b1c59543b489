/*
 * Turns a failed or unresolved rights check into a Denied result with error information. toDenied
 * reuses the error of an Undetermined receiver; otherwise it builds one through
 * getProgramBoundaryErrorInfo. That function takes the first error reason it can get from the
 * throwable and falls back to a generic media-rights error.
 */
@file:JvmName("MediaAccessRightsKt")

package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.eventedge.AiringState
import com.evtetec.dmp.internal.util.getServiceErrorInfo
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.service.DeserializedErrorReason
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceException

internal fun MediaAccessRights?.toDenied(
    airing: AiringState,
    throwable: Throwable? = null,
): MediaAccessRights.Denied {
    // A null receiver, or a Granted or Denied one, takes the throwable path; with no throwable,
    // the generic reason is used.
    val errorInfo = (this as? MediaAccessRights.Undetermined)?.errorInfo ?: getProgramBoundaryErrorInfo(throwable)
    return MediaAccessRights.Denied(
        errorInfo = errorInfo,
        rightsHashes = airing.avails.map { it.rightsHash },
    )
}

internal fun getProgramBoundaryErrorInfo(throwable: Throwable? = null): ErrorInfo {
    val reason: ErrorReason? = when (throwable) {
        is ServiceException -> throwable.errors.firstOrNull()
        is EdgeError -> throwable.serviceErrorResponse?.errors?.firstOrNull()
        is ProgramBoundaryRightsChecker.ClientFailedAuthorization ->
            DeserializedErrorReason("client.unauthorized", throwable.message, null)

        is IllegalStateException ->
            throwable.message?.let {
                // An IllegalStateException with no message yields null here, so it falls through
                // to the generic reason below.
                DeserializedErrorReason("media-rights.unknown-error", it, null)
            }

        else -> null
    }
    // A throwable that is not an Exception is wrapped in a new Exception so that
    // getServiceErrorInfo can accept it.
    return (throwable as? Exception ?: Exception(throwable)).getServiceErrorInfo(
        reason ?: DeserializedErrorReason(
            "media-rights.unknown-error",
            "playback rights undetermined and cannot continue playing",
            null,
        ),
        null,
    )
}
