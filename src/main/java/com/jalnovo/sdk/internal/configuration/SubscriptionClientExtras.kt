/*
 * Wraps one string-to-string map, empty by default, as the subscription client's extras.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionClientExtras(
    val getSubscriptionsRegionalEndpoints: Map<String, String> = emptyMap()
) : ClientExtras
