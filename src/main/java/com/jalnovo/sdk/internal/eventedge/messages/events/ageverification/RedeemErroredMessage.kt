/*
 * Describes the age-verification redeem-errored event as a plain class: three identifiers, a
 * timestamp defaulting to construction time and an errorCode, with each string defaulting to
 * empty, under a fixed URN and schema location.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.jalnovo.sdk.events.messages.MessageData
import unnamed.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
class RedeemErroredMessage(
    val deviceId: String = "",
    val accountId: String = "",
    val profileId: String = "",
    val timestamp: DateTime = DateTime.now(),
    val errorCode: String = ""
    ) : MessageData(
    urn = "urn:dss:event:age-verification:redeem:errored",
    schemaUrl = "https://schema-registry.example/schema-registry-user-services/blob/release/2.0.X/yaml/event/ageVerification/redeem/errored.oas2.yaml"
)
