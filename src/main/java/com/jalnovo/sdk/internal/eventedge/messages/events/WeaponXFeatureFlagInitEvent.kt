package com.jalnovo.sdk.internal.eventedge.messages.events

import com.jalnovo.sdk.events.messages.MessageData
import unnamed.JsonClass

/**
 * Sent when feature flag is initialized
 *
 * @param activitySessionId Activity session id
 * @param featureIds List of feature flags setup during init
 */
@JsonClass(generateAdapter = true)
data class WeaponXFeatureFlagInitEvent(
    val activitySessionId: String,
    val featureIds: List<String>,
) : MessageData(
    urn = "urn:dss:event:cs:weaponx:v1:feature-flag-init",
    schemaUrl = "https://schema-registry.example/schema-registry-client-signals/blob/e744902d5e01ccac343ebb8e5d56196a3defaf04/smithy/cs/event/weaponx/v1/feature-flag-init.smithy",
) {
    /**
     * The empty companion object gives callers a receiver for extension functions declared on
     * WeaponXFeatureFlagInitEvent.Companion.
     */
    companion object
}
