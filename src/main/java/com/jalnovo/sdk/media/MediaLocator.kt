package com.jalnovo.sdk.media

import android.util.Base64

import androidx.annotation.Keep



@Keep
public data class MediaLocator(
  val locatorType: MediaLocatorType,
  val value: String
) {
  /**
   * Returns the value as-is for url and resourceId locators; for mediaId locators
   * the value is wrapped in a small JSON object and Base64-encoded.
   */
  val id: String get() {
    return when (locatorType) {
      MediaLocatorType.mediaId -> {
        val mediaIdJson = "{\"mediaId\": \"$value\"}"
        val bytes = mediaIdJson.toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the encoded id free of line breaks.
        Base64.encodeToString(bytes, Base64.NO_WRAP)
      }
      // Exhaustive when: a new locator type must be added here to compile.
      MediaLocatorType.resourceId, MediaLocatorType.url -> value
    }
  }
}
