package com.jalnovo.sdk.advertising

/** Whether the device's user opted out of the sale or sharing of personal data for ads; sent by name. */
enum class PrivacyOptOut {
    YES,
    NO
}
