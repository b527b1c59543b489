/*
 * Lists the two logout modes, Hard and Soft.
 */
package com.jalnovo.sdk.internal.event

internal enum class LogoutMode {
    Hard,

    Soft,
}
