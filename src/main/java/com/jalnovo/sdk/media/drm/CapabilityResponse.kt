package com.jalnovo.sdk.media.drm

/** The DRM service's answer to a capability request. */
data class CapabilityResponse(val capability: Capability)
