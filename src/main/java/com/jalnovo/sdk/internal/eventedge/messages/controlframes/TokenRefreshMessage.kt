/*
 * Payload of the token refresh event, which passes MessageData its event type and schema location.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes

import com.jalnovo.sdk.events.messages.MessageData
import unnamed.JsonClass

  /**
   * Both fields default to null, so TokenRefreshMessage() with no arguments is valid.
   */
  @JsonClass(generateAdapter = true)
  internal data class TokenRefreshMessage internal constructor(
      val sessionId: String? = null,
      val reason: String? = null
  ) : MessageData("urn:dss:event:edge:sdk:token:refresh", "https://git.example/schema-registry/schema-registry/blob/v1.0.0/dss/event/edge/1.0.0/sdk/token-refresh.oas2.yaml")
