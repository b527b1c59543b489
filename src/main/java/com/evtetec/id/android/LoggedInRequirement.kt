package com.evtetec.id.android

/**
 * Three login conditions an IdentityPage can require; IdentityPage uses EITHER when none is given.
 */
enum class LoggedInRequirement {
    EITHER,
    LOGGED_IN,
    NOT_LOGGED_IN
}
