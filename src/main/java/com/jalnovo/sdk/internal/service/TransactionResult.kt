package com.jalnovo.sdk.internal.service

/**
 * A value together with the transaction that produced it.
 */
data class TransactionResult<T>(
    val transaction: ServiceTransaction,
    val value: T
)
