/*
 * Purchase service configuration made of a client definition plus purchase extras, both defaulted
 * so an empty JSON object is accepted.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class PurchaseServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: PurchaseExtras = PurchaseExtras()
) : ServiceConfiguration {
    public companion object
}
