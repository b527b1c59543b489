/*
 * Values an HttpEnvelopeResponse may report as ingestionStatus; unknown carries @EnumFallback.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.moshi.EnumFallback

enum class IngestionStatus {
    @EnumFallback unknown,
    success,
    partial,
    inconclusive,
    fail,
    notReceived
}
