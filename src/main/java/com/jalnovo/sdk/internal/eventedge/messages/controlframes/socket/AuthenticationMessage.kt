package com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.fedcontext.ApplicationContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.DeviceContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.SdkContext
import com.squareup.moshi.JsonClass

/**
 * Authentication control frame for the event edge socket.
 *
 * @property sessionId Session ID
 * @property accessToken Access token
 * @property application Application fed-context value
 * @property device Device fed-context value
 * @property sdk Sdk fed-context value
 */
@JsonClass(generateAdapter = true)
data class AuthenticationMessage(
    val sessionId: String,
    val accessToken: String,
    val application: ApplicationContext,
    val device: DeviceContext,
    val sdk: SdkContext
) : MessageData(
    "urn:dss:event:edge:sdk:authentication:v2",
    "https://schemas.example/event/edge/1.0.0/sdk/authentication-v2.oas2.yaml#L21"
), AuthenticationMessagePayload
