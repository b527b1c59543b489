/*
 * Describes the age-verification redeem-completed event: three identifiers defaulting to empty
 * strings and a timestamp defaulting to construction time, tagged with a fixed URN and schema
 * location.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.jalnovo.sdk.events.messages.MessageData
import unnamed.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class RedeemCompletedMessage(
    val deviceId: String = "",
    val accountId: String = "",
    val profileId: String = "",
    val timestamp : DateTime = DateTime.now()
    ) : MessageData(
    urn = "urn:dss:event:age-verification:redeem:completed",
    schemaUrl = "https://schema-registry.example/schema-registry-user-services/blob/v2.0.0/yaml/event/ageVerification/redeem/completed.oas2.yaml"
)
