package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * The source of the error event.
 */
@Keep
enum class ErrorSource {
  /**
   * The error came from the application.
   */
  app,

  /**
   * The error came from the player.
   */
  player,

  /**
   * The error came from the SDK.
   */
  sdk,

  /**
   * The error came from a service.
   */
  service
}
