package com.evtetec.id.android.core.state

/**
 * Only one event exists, so any exhaustive when must handle new entries.
 */
internal enum class IdentityEvent {
    ON_LOGOUT,
}
