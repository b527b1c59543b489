/*
 * Describes the age-verification request-completed event: three identifiers defaulting to empty
 * strings and a timestamp defaulting to construction time, under its own fixed URN and schema
 * location.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.jalnovo.sdk.events.messages.MessageData
import unnamed.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
class RequestCompletedMessage(
    val deviceId: String = "",
    val accountId: String = "",
    val profileId: String = "",
    val timestamp : DateTime = DateTime.now()
) : MessageData(
    urn = "urn:dss:event:age-verification:request:completed",
    schemaUrl = "https://schema-registry.example/schema-registry-user-services/blob/release/2.0.X/yaml/event/ageVerification/request/completed.oas2.yaml"
)
