/*
 * Commerce extras: an order-status check delay, defaulting to 4.0, and a retry policy.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class CommerceServiceExtras(
  val checkOrderStatusDelay: Double = 4.0,
  val retryPolicy: RetryPolicy = RetryPolicy()
) : ServiceExtras
