/*
 * Ranks connection failures low, medium, high, unrecoverable, in declared order.
 */
package com.jalnovo.sdk.internal.eventedge

enum class ConnectionFailureSeverity {
    low,

    medium,

    high,

    unrecoverable
}
