package com.jalnovo.sdk.advertising

/** Whether the user opted out of the sale or sharing of personal data (sent with ad requests by name). */
enum class PrivacyOptOut {
    YES,
    NO
}
