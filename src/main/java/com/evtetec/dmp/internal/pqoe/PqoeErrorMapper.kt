/*
 * Converts player ErrorInfo into the PQoE library's terms. One extension builds a single-line text
 * description. The other maps the error's cause name through ErrorType to a QoePlaybackError
 * category. Both only read ErrorInfo fields and keep no state.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.util.ErrorType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError

internal fun ErrorInfo.getPQoeFormattedError(): String {
    // Uses the exception's message when there is one, and falls back to trace when the exception
    // or its message is null.
    val details = exception?.message ?: trace
    // Fields are joined by single spaces, with the literal text detail: placed before native.
    return "$category $cause $code detail: $native $details"
}

internal fun ErrorInfo.toQoePlaybackError(): QoePlaybackError {
    // The when is returned as an expression and has no else branch, so it must cover every
    // ErrorType constant; adding a constant to ErrorType stops compilation until a branch is added
    // here.
    return when (ErrorType.byName(cause)) {
        ErrorType.NOT_ENTITLED -> QoePlaybackError.notEntitled
        ErrorType.MEDIA_LOAD_ERR -> QoePlaybackError.networkFailure
        // Failures loading either an ad pod or a single ad asset are both reported as ad server
        // errors.
        ErrorType.AD_POD_LOAD_ERR -> QoePlaybackError.adServerError
        ErrorType.AD_ASSET_LOAD_ERR -> QoePlaybackError.adServerError
        // Among the DRM causes, only a license load failure becomes drmExpiredLicense, and HDCP
        // gets its own category; provisioning, certificate, denial and init failures all collapse
        // to drmOther.
        ErrorType.DRM_PROVISION_FAIL -> QoePlaybackError.drmOther
        ErrorType.DRM_CERT_LOAD_ERR -> QoePlaybackError.drmOther
        ErrorType.LICENSE_LOAD_ERR -> QoePlaybackError.drmExpiredLicense
        ErrorType.LICENSE_DENIED -> QoePlaybackError.drmOther
        ErrorType.DRM_INIT_FAIL -> QoePlaybackError.drmOther
        ErrorType.HDCP_ERR -> QoePlaybackError.drmHdcp
        // Media processing, caption, subtitle, general playback and stall errors have no closer
        // category and map to unexpectedError.
        ErrorType.MEDIA_PROCESSING_ERROR -> QoePlaybackError.unexpectedError
        ErrorType.CAPTIONS_ERR -> QoePlaybackError.unexpectedError
        ErrorType.SUBTITLES_ERR -> QoePlaybackError.unexpectedError
        ErrorType.GEN_PLAYBACK_ERR -> QoePlaybackError.unexpectedError
        ErrorType.PLAYBACK_STALL -> QoePlaybackError.unexpectedError
        ErrorType.PQM_LOAD_ERR -> QoePlaybackError.serviceError
        ErrorType.PQM_ERR -> QoePlaybackError.serviceError
        ErrorType.SERVICE_ERR -> QoePlaybackError.serviceError
        ErrorType.BLACKOUT -> QoePlaybackError.blackout
        ErrorType.BLACKOUT_DISPUTE -> QoePlaybackError.blackoutDispute
        ErrorType.LOGIN_REQUIRED -> QoePlaybackError.loginRequired
        // Offline and renewal permission failures share mediaNotAllowed, as do the partner and
        // client-forbidden causes further down.
        ErrorType.NOT_PERMITTED_OFFLINE -> QoePlaybackError.mediaNotAllowed
        ErrorType.NOT_PERMITTED_RENEWAL -> QoePlaybackError.mediaNotAllowed
        ErrorType.KIDS_MODE_ENABLED -> QoePlaybackError.parentalControlsRestricted
        ErrorType.PARENTAL_CONTROLS_RESTRICTED -> QoePlaybackError.parentalControlsRestricted
        ErrorType.PIN_MISSING -> QoePlaybackError.profilePinMissing
        ErrorType.PROFILE_MISSING -> QoePlaybackError.profileMissing
        ErrorType.PIN_EXPIRED -> QoePlaybackError.pinExpired
        ErrorType.AGE_NOT_VERIFIED -> QoePlaybackError.ageNotVerified
        ErrorType.AGE_NOT_VERIFIED_KR -> QoePlaybackError.ageNotVerified
        ErrorType.PLATFORM_CLIENT_UPGRADE_REQUIRED -> QoePlaybackError.upgradeRequired
        ErrorType.PROFILE_PERSONAL_INFO_MISSING -> QoePlaybackError.profilePersonalInfoMissing
        ErrorType.MEDIA_RIGHTS_BAD_REQUEST -> QoePlaybackError.serviceError
        ErrorType.MEDIA_RIGHTS_SERVICE_ERROR -> QoePlaybackError.serviceError
        ErrorType.MEDIA_RIGHTS_UNKNOWN_ERROR -> QoePlaybackError.serviceError
        // An invalid TVE token is treated as expired authentication, like the token, refresh and
        // unauthorized-client causes below.
        ErrorType.MEDIA_RIGHTS_INVALID_TVE_TOKEN -> QoePlaybackError.authenticationExpired
        ErrorType.MEDIA_ID_MISSING -> QoePlaybackError.contentNotAvailable
        // Both insufficient security level and downgrade map to drmSecurityLevel.
        ErrorType.SECURITY_LEVEL_INSUFFICIENT -> QoePlaybackError.drmSecurityLevel
        ErrorType.DOWNGRADE -> QoePlaybackError.drmSecurityLevel
        // Exception causes split by origin: the internal one counts as a service error, and the
        // external and general ones as unexpected.
        ErrorType.EXTERNAL_EXP -> QoePlaybackError.unexpectedError
        ErrorType.INTERNAL_EXP -> QoePlaybackError.serviceError
        ErrorType.GEN_EXP -> QoePlaybackError.unexpectedError
        ErrorType.TOKEN_INVALID -> QoePlaybackError.authenticationExpired
        ErrorType.TVE_RESOURCE_MISSING -> QoePlaybackError.contentNotAvailable
        ErrorType.PARTNER_NOT_ALLOWED -> QoePlaybackError.mediaNotAllowed
        ErrorType.PARTNER_NOT_FOUND -> QoePlaybackError.mediaNotAllowed
        ErrorType.ACCESS_TOKEN_INVALID -> QoePlaybackError.authenticationExpired
        ErrorType.ACCESS_TOKEN_REQUIRED -> QoePlaybackError.authenticationExpired
        ErrorType.CLIENT_UNAUTHORIZED -> QoePlaybackError.authenticationExpired
        ErrorType.PLAYBACK_ID_DECODING_FAILURE -> QoePlaybackError.unexpectedError
        ErrorType.CLIENT_BAD_REQUEST -> QoePlaybackError.serviceError
        ErrorType.CLIENT_FORBIDDEN -> QoePlaybackError.mediaNotAllowed
        ErrorType.ADS_GDPR_CONSENT_CONFLICT -> QoePlaybackError.gdprConsentConflict
        // Missing media, channels and client resources become contentNotAvailable, like the
        // missing media ID and TVE resource above.
        ErrorType.MEDIA_MISSING -> QoePlaybackError.contentNotAvailable
        ErrorType.CHANNEL_NOT_FOUND -> QoePlaybackError.contentNotAvailable
        ErrorType.CLIENT_RESOURCE_NOT_FOUND -> QoePlaybackError.contentNotAvailable
        ErrorType.INTERNAL_SERVER_ERROR -> QoePlaybackError.serviceError
        ErrorType.INTERNAL_PBO_UNKNOWN_ERROR -> QoePlaybackError.serviceError
        ErrorType.STREAM_CONCURRENCY_VIOLATION -> QoePlaybackError.concurrency
        // Of the Adobe Pass causes, only the unauthorized one maps to notEntitled; the other five
        // are reported as service errors.
        ErrorType.ADOBE_PASS_AUTHORIZATION_FAILED -> QoePlaybackError.serviceError
        ErrorType.ADOBE_PASS_UNAUTHORIZED -> QoePlaybackError.notEntitled
        ErrorType.ADOBE_PASS_BAD_REQUEST -> QoePlaybackError.serviceError
        ErrorType.ADOBE_PASS_UNEXPECTED_STATUS -> QoePlaybackError.serviceError
        ErrorType.ADOBE_PASS_INTERNAL_SERVER_ERROR -> QoePlaybackError.serviceError
        ErrorType.ADOBE_PASS_OUTSIDE_TIME_BOUNDS -> QoePlaybackError.serviceError
        ErrorType.MISSING_REFRESH_TOKEN -> QoePlaybackError.authenticationExpired
        ErrorType.INVALID_FORCED_REFRESH -> QoePlaybackError.authenticationExpired
        ErrorType.SHIELD_BAD_REQUEST -> QoePlaybackError.serviceError
    }
}
