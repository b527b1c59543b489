package com.jalnovo.sdk.media.adapters

/**
 * The player adapter's base, as far as the QoE code names it: the analytics metadata a playback
 * hands to the QoE event builders (they pass it on and read no field of it).
 */
abstract class AbstractPlayerAdapter {
    class AnalyticsMetadata
}
