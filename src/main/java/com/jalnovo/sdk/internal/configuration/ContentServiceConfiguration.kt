/*
 * Holds a content service's client definition and extras, each defaulting to a fresh instance, so
 * an empty configuration needs no arguments.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonSerializable

@JsonSerializable(generateAdapter = true)
public data class ContentServiceConfiguration(
    override val client: ContentServiceClientDefinition = ContentServiceClientDefinition(),
    override val extras: ContentExtras = ContentExtras(),
) : ServiceConfiguration {
  public companion object
}
