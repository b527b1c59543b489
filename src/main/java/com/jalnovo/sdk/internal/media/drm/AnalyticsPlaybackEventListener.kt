package com.jalnovo.sdk.internal.media.drm

/** Hears the playback-quality events of a playback; the DRM providers are handed it optionally. */
interface AnalyticsPlaybackEventListener
