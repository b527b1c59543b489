package com.jalnovo.sdk.advertising

/** The device's limit-ad-tracking setting as sent to the media services (by name); ERROR when it can't be read. */
enum class LimitAdTrackingEnabled {
    YES,
    NO,
    ERROR
}
