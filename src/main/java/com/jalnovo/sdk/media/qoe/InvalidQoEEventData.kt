/*
 * Throwable whose message is overridden and also passed to its superclass.
 */
package com.jalnovo.sdk.media.qoe

class InvalidQoEEventData(
  override val message: String
) : Throwable(message)
