/*
 * Removes the subscription for the filter under the transaction by handing both straight to the
 * manager's connection manager.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.internal.service.ServiceTransaction

internal suspend fun unsubscribeOrFailOnConnection(
    manager: DefaultEventEdgeManager,
    transaction: ServiceTransaction,
    filter: EventFilter,
) {
    manager.eventEdgeConnectionManager.unsubscribe(
        transaction,
        filter
    )
}
