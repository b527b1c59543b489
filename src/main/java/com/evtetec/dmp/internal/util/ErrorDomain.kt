package com.evtetec.dmp.internal.util

/**
 * Private to this file, so no other file can reference these domains; an [ErrorType] reports its
 * domain's name as its category.
 */
private enum class ErrorDomain { LOAD, DRM, MEDIA, PLAYBACK, PQM, SRVC, GENEXP }

/**
 * The kinds of playback error. [category] names the domain the type belongs to; [causeCode] is the
 * code a service error of this type reports, where it has its own. Service types are named after
 * the service's error code ("not-entitled", "login.required" -> NOT_ENTITLED, LOGIN_REQUIRED).
 */
enum class ErrorType(domain: ErrorDomain, val causeCode: CauseCode? = null) {
    NOT_ENTITLED(ErrorDomain.SRVC),
    MEDIA_LOAD_ERR(ErrorDomain.LOAD),
    AD_POD_LOAD_ERR(ErrorDomain.LOAD),
    AD_ASSET_LOAD_ERR(ErrorDomain.LOAD),
    DRM_PROVISION_FAIL(ErrorDomain.DRM),
    DRM_CERT_LOAD_ERR(ErrorDomain.DRM),
    LICENSE_LOAD_ERR(ErrorDomain.DRM),
    LICENSE_DENIED(ErrorDomain.DRM),
    DRM_INIT_FAIL(ErrorDomain.DRM),
    HDCP_ERR(ErrorDomain.DRM),
    MEDIA_PROCESSING_ERROR(ErrorDomain.MEDIA),
    CAPTIONS_ERR(ErrorDomain.MEDIA),
    SUBTITLES_ERR(ErrorDomain.MEDIA),
    GEN_PLAYBACK_ERR(ErrorDomain.PLAYBACK),
    PLAYBACK_STALL(ErrorDomain.PLAYBACK),
    PQM_LOAD_ERR(ErrorDomain.PQM),
    PQM_ERR(ErrorDomain.PQM),
    SERVICE_ERR(ErrorDomain.SRVC, CauseCode(Cause.SERVICE_ERROR)),
    BLACKOUT(ErrorDomain.SRVC),
    BLACKOUT_DISPUTE(ErrorDomain.SRVC, CauseCode(Cause.SERVICE_ERROR, CauseSource.BLACKOUT_DISPUTE)),
    LOGIN_REQUIRED(ErrorDomain.SRVC),
    NOT_PERMITTED_OFFLINE(ErrorDomain.SRVC),
    NOT_PERMITTED_RENEWAL(ErrorDomain.SRVC),
    KIDS_MODE_ENABLED(ErrorDomain.SRVC),
    PARENTAL_CONTROLS_RESTRICTED(ErrorDomain.SRVC),
    PIN_MISSING(ErrorDomain.SRVC),
    PROFILE_MISSING(ErrorDomain.SRVC),
    PIN_EXPIRED(ErrorDomain.SRVC),
    AGE_NOT_VERIFIED(ErrorDomain.SRVC),
    AGE_NOT_VERIFIED_KR(ErrorDomain.SRVC),
    PLATFORM_CLIENT_UPGRADE_REQUIRED(ErrorDomain.SRVC),
    PROFILE_PERSONAL_INFO_MISSING(ErrorDomain.SRVC),
    MEDIA_RIGHTS_BAD_REQUEST(ErrorDomain.SRVC),
    MEDIA_RIGHTS_SERVICE_ERROR(ErrorDomain.SRVC),
    MEDIA_RIGHTS_UNKNOWN_ERROR(ErrorDomain.SRVC),
    MEDIA_RIGHTS_INVALID_TVE_TOKEN(ErrorDomain.SRVC),
    MEDIA_ID_MISSING(ErrorDomain.SRVC),
    SECURITY_LEVEL_INSUFFICIENT(ErrorDomain.DRM),
    DOWNGRADE(ErrorDomain.DRM),
    EXTERNAL_EXP(ErrorDomain.GENEXP),
    INTERNAL_EXP(ErrorDomain.GENEXP),
    GEN_EXP(ErrorDomain.GENEXP),
    TOKEN_INVALID(ErrorDomain.SRVC),
    TVE_RESOURCE_MISSING(ErrorDomain.SRVC),
    PARTNER_NOT_ALLOWED(ErrorDomain.SRVC),
    PARTNER_NOT_FOUND(ErrorDomain.SRVC),
    ACCESS_TOKEN_INVALID(ErrorDomain.SRVC),
    ACCESS_TOKEN_REQUIRED(ErrorDomain.SRVC),
    CLIENT_UNAUTHORIZED(ErrorDomain.SRVC),
    PLAYBACK_ID_DECODING_FAILURE(ErrorDomain.SRVC),
    CLIENT_BAD_REQUEST(ErrorDomain.SRVC),
    CLIENT_FORBIDDEN(ErrorDomain.SRVC),
    ADS_GDPR_CONSENT_CONFLICT(ErrorDomain.SRVC),
    MEDIA_MISSING(ErrorDomain.SRVC),
    CHANNEL_NOT_FOUND(ErrorDomain.SRVC),
    CLIENT_RESOURCE_NOT_FOUND(ErrorDomain.SRVC),
    INTERNAL_SERVER_ERROR(ErrorDomain.SRVC),
    INTERNAL_PBO_UNKNOWN_ERROR(ErrorDomain.SRVC),
    STREAM_CONCURRENCY_VIOLATION(ErrorDomain.SRVC),
    ADOBE_PASS_AUTHORIZATION_FAILED(ErrorDomain.SRVC),
    ADOBE_PASS_UNAUTHORIZED(ErrorDomain.SRVC),
    ADOBE_PASS_BAD_REQUEST(ErrorDomain.SRVC),
    ADOBE_PASS_UNEXPECTED_STATUS(ErrorDomain.SRVC),
    ADOBE_PASS_INTERNAL_SERVER_ERROR(ErrorDomain.SRVC),
    ADOBE_PASS_OUTSIDE_TIME_BOUNDS(ErrorDomain.SRVC),
    MISSING_REFRESH_TOKEN(ErrorDomain.SRVC),
    INVALID_FORCED_REFRESH(ErrorDomain.SRVC),
    SHIELD_BAD_REQUEST(ErrorDomain.SRVC);

    val category: String = domain.name

    companion object {
        private val serviceTypes = entries.filter { it.category == ErrorDomain.SRVC.name }

        /** The type of that name; a name that is no type (such as a cause's) gives GEN_EXP. */
        fun byName(name: String?): ErrorType = entries.firstOrNull { it.name == name } ?: GEN_EXP

        /** The service type for a service error code; codes with no type of their own give SERVICE_ERR. */
        fun fromServiceError(code: String?): ErrorType {
            val name = code?.uppercase()?.replace('-', '_')?.replace('.', '_') ?: return SERVICE_ERR
            return serviceTypes.firstOrNull { it.name == name } ?: SERVICE_ERR
        }
    }
}
