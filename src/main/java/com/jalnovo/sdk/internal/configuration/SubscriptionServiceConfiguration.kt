/*
 * Pairs a subscription client configuration with NullServiceExtras, both defaulting to fresh
 * default instances, so an empty JSON object still yields a complete configuration.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionServiceConfiguration(
    override val client: SubscriptionClientConfiguration = SubscriptionClientConfiguration(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    companion object
}
