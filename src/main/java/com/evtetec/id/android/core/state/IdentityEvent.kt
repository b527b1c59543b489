/*
 * Enumerates identity events; ON_LOGOUT is its only value.
 */
package com.evtetec.id.android.core.state

enum class IdentityEvent {
    ON_LOGOUT,
}
