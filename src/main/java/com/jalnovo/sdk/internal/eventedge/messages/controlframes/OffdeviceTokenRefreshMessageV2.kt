/*
 * Payload of the version 2 off-device login refresh event, which hands MessageData its event type
 * and schema location.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes

import com.jalnovo.sdk.events.messages.MessageData
import unnamed.JsonClass

/**
 * Only refreshToken is required; the other three fields default to null, so the message can be
 * built from the token alone.
 */
@JsonClass(generateAdapter = true)
internal data class OffdeviceTokenRefreshMessageV2 internal constructor(
    val refreshToken: String,
    val actionGrant: String? = null,
    val offDeviceRedemptionFlow: OffDeviceRedemptionFlowType? = null,
    val offerId: String? = null
) : MessageData(
    "urn:dss:event:offDeviceLogin:refresh:v2",
    "https://git.example/schema-registry/schema-registry-off-device-login/blob/ed7a6b3d0490831cac39593d29fc92931384fb5a/yaml/dss/event/offdevicelogin/refresh/v2/refresh.oas2.yaml"
)
