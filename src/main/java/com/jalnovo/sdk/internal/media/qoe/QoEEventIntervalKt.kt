/*
 * Stamps wall-clock milliseconds as a transaction's start time, creating its interval on first use
 * and overwriting any earlier start.
 */
@file:JvmName("QoEEventIntervalKt")

package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.internal.service.ServiceTransaction

import java.util.UUID

internal fun recordFallbackEventStartTime(transaction: ServiceTransaction, timerMap: MutableMap<UUID, QoEEventInterval>) {
    val transactionId = transaction.id
    val times = timerMap.getOrPut(transactionId) { QoEEventInterval() }

    times.eventStartTime = System.currentTimeMillis()
}
