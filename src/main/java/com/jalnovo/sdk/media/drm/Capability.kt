package com.jalnovo.sdk.media.drm

/**
 * The highest resolution the device's Widevine level is granted, as the DRM service answers it
 * (its JSON value is the constant's name).
 */
enum class Capability {
    none,
    hd,
    fhd,
    uhd
}
