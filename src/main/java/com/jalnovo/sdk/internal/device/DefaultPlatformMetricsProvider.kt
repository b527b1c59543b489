package com.jalnovo.sdk.internal.device

/**
 * The SDK's platform-metrics provider as its factory builds it: no arguments. Written from the
 * factory, its only caller; no file calls a member of it (the playback-quality session takes the
 * player's `PlatformMetricsProvider`).
 */
class DefaultPlatformMetricsProvider
