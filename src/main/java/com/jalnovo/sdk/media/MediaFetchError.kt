/*
 * Enumerates the failure reasons a media fetch can report.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * Keep retains these lowercase constant names through shrinking, and valueOf lookups must match
 * that exact casing.
 */
@Keep
enum class MediaFetchError {
  ageNotVerified,
  authenticationExpired,
  authorizationExpired,
  blackout,
  concurrency,
  contentNotAvailable,
  gdprConsentConflict,
  locationAcquisitionError,
  locationNotAllowed,
  loginRequired,
  mediaNotAllowed,
  networkFailure,
  notEntitled,
  parentalControlsRestricted,
  pcon,
  pinExpired,
  profileMissing,
  profilePersonalInfoMissing,
  profilePinMissing,
  requestBlocked,
  requestTemporarilyBlocked,
  temporarilyThrottled,
  temporarilyUnavailable,
  unexpectedError,
  upgradeRequired,
  unknown
}
