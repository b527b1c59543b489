/*
 * Holds a Date payload with its type string as an EmbeddedData, read and written by
 * DateEmbeddedDataJsonAdapter.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Date
import unnamed.JsonClass
import unnamed.EmbeddedData

@JsonClass(generateAdapter = true)
data class DateEmbeddedData(
  override val type: String,
  override val data: Date
) : EmbeddedData<Date>
