package com.jalnovo.sdk.error

/**
 * The name the error API's graph gives the transaction its calls run under.
 */
typealias TransactionApi = com.jalnovo.sdk.internal.service.ServiceTransaction
