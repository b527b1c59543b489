/*
 * Pairs a client definition with extras, each defaulting to a no-argument instance, so the whole
 * configuration can be built empty.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonSerializable

@JsonSerializable(generateAdapter = true)
public data class CustomerServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()): ServiceConfiguration {
  public companion object
}
