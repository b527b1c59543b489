/*
 * Holds the token service's client definition and extras, both defaulted; retryPolicy reads
 * autoRefreshRetryPolicy straight from extras.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class TokenServiceConfiguration(
  override val client: TokenServiceClientDefinition = TokenServiceClientDefinition(),
  override val extras: TokenExtras = TokenExtras()
) : ServiceConfiguration {

  val retryPolicy: RetryPolicy
    get() = extras.autoRefreshRetryPolicy

  companion object
}
