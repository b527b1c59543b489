package com.jalnovo.sdk.media

/**
 * The error a playback reports to the QoE events (QOEEventFactory.toQoEPlaybackError maps each
 * value by name).
 */
enum class PlaybackError {
    drmHdcp,
    drmDecryption,
    drmExpiredLicense,
    drmSecurityLevel,
    drmOther,
    networkFailure,
    serviceError,
    authorizationExpired,
    concurrency,
    pcon,
    blackout,
    notEntitled,
    contentNotAvailable,
    dxcSimIdCreative,
    unknown
}
