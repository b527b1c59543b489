/*
 * Holds two integer timings for an ad's startup, read and written as JSON.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class AdStartupData(
  public val requestDuration: Int,
  public val startTimestamp: Int
)
