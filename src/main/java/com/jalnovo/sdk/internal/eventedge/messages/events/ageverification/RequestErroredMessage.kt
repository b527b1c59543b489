/*
 * Event payload for an errored age-verification request. Every one of its five fields has a
 * default (empty strings, or the current time), so the generated adapter can build it from partial
 * JSON. Two fixed strings are passed to MessageData.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.jalnovo.sdk.events.messages.MessageData

import org.joda.time.DateTime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RequestErroredMessage(
        val deviceId: String = "",
        val accountId: String = "",
        val profileId: String = "",
        val timestamp: DateTime = DateTime.now(),
        val errorCode: String = ""
) : MessageData(
        "urn:dss:event:age-verification:request:errored",
        "https://git.example/schema-registry/schema-registry-user-services/blob/release/2.0.X/yaml/dss/event/ageVerification/request/errored.oas2.yaml",
)
