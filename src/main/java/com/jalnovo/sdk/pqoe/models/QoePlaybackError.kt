/*
 * Enumerates the playback error categories that QoE event data can carry, for example the error
 * field of ReattemptEventArgs, ending with an unknown constant.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class QoePlaybackError {
    adBeaconError, adServerError, ageNotVerified, authenticationExpired, authorizationExpired, blackout,
    blackoutDispute, concurrency, contentNotAvailable, drmDecryption, drmExpiredLicense, drmHdcp,
    drmOther, drmSecurityLevel, gdprConsentConflict, locationAcquisitionError, locationNotAllowed,
    loginRequired, mediaNotAllowed, networkFailure, notEntitled, parentalControlsRestricted, pcon,
    pinExpired, profileDobMissing, profileGenderMissing, profileMissing, profilePersonalInfoMissing,
    profilePinMissing, requestBlocked, requestTemporarilyBlocked, serviceError, temporarilyThrottled,
    temporarilyUnavailable, unexpectedError, upgradeRequired, dxcSimIdCreative, unknown
}
