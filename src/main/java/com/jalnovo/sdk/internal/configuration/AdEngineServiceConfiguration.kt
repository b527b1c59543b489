/*
 * Configures the ad engine service, which is disabled by default, with a client definition and ad
 * targeting extras.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdEngineServiceConfiguration(
    val disabled: Boolean = true,
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: AdEngineExtras = AdEngineExtras()
) : ServiceConfiguration {
    /**
     * The link is recomputed from client on each access rather than stored.
     */
    val setTokenPostLink: Link get() = client.getLink("setTokenPost", "adEngine")
    companion object
}
