/*
 * Service configuration pairing a client definition with WeaponXExtras, each defaulting to its
 * no-argument instance.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WeaponXConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: WeaponXExtras = WeaponXExtras()
) : ServiceConfiguration {

    companion object
}
