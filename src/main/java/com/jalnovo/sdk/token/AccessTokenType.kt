package com.jalnovo.sdk.token

/**
 * Whom an access token stands for: the device alone (no user signed in) or a user's account.
 */
enum class AccessTokenType {
    Device,
    Account,
    AccountWithoutActiveProfile
}
