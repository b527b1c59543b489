package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * The level of the error event.
 */
@Keep
enum class ErrorLevel {
  /**
   * The severity of the error event is 'info'.
   */
  info,

  /**
   * The severity of the error event is 'warn'.
   */
  warn,

  /**
   * The severity of the error event is 'error'.
   */
  error
}
