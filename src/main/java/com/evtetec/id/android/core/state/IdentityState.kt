/*
 * Names four identity states: not initialized, initializing, ready and permanent failure.
 */
package com.evtetec.id.android.core.state

internal enum class IdentityState {
    NOT_INITIALIZED,
    INITIALIZING,
    READY,
    PERMANENT_FAILURE
}
