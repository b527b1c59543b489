/*
 * Purchase service extras holding a retry policy, defaulted when JSON omits it.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class PurchaseExtras(public val retryPolicy: RetryPolicy = RetryPolicy(1.0, 1.5, 10, 0)) : ServiceExtras
