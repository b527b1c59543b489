package com.jalnovo.sdk.media.drm

/**
 * The Silk DRM system's provider, as DrmProviderModule lists it beside Widevine and PlayReady: it
 * looks no capability up, so it answers [Capability.none].
 */
class DefaultSilkDrmProvider : DrmProvider
