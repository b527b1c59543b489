/*
 * Pairs DRM client settings with DrmExtras, and each part defaults to its no-argument instance
 * when omitted.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class DrmServiceConfiguration (
    override val client: DrmClientConfiguration = DrmClientConfiguration(),
    override val extras: DrmExtras = DrmExtras(),
): ServiceConfiguration {
    companion object
}
