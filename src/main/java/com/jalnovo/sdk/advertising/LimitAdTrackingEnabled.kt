package com.jalnovo.sdk.advertising

/** Whether the user limits ad tracking on the device; ERROR when the provider could not be read. */
enum class LimitAdTrackingEnabled {
    YES,
    NO,
    ERROR
}
