/*
 * Holds a Duration payload with its type string as an EmbeddedData, read and written by
 * DurationEmbeddedDataJsonAdapter.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Duration
import unnamed.JsonClass
import unnamed.EmbeddedData

@JsonClass(generateAdapter = true)
data class DurationEmbeddedData(
  override val type: String,
  override val data: Duration
) : EmbeddedData<Duration>
