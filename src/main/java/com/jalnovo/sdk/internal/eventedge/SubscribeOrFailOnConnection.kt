/*
 * Adds a subscription for the filter under the transaction by passing both straight to the
 * manager's connection manager.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.internal.service.ServiceTransaction

internal suspend fun subscribeOrFailOnConnection(
    manager: DefaultEventEdgeManager,
    transaction: ServiceTransaction,
    filter: EventFilter,
) {
    manager.eventEdgeConnectionManager.subscribe(transaction, filter)
}
