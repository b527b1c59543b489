/*
 * Pairs a DefaultServiceClientDefinition with NullServiceExtras; both are defaulted, so it can be
 * built with no arguments.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class UmpConfiguration(
  override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
  override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {

  companion object
}
