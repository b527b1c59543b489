package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.media.PlaybackIntent

import kotlin.jvm.Transient

import unnamed.JsonClass

/** Additional (custom) data collected from the client during playback. */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackCustomEventData(
    val playbackSessionId: String,
    val playbackDiagnostics: String,
    val interactionId: String?,
    val programBoundaryInfoBlock: String?,
    override val playbackIntent: PlaybackIntent,
    @Transient
    override val data: Map<String, Any> = emptyMap(),
    @Transient
    override val qos: Map<String, Any>? = null,
    @Transient
    override val qoe: Map<String, Any>? = null
): MessageData(
    "urn:dss:event:client:playback:custom:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-custom.smithy"
), QoEEventData
