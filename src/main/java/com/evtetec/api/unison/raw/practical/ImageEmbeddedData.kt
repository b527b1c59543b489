/*
 * Holds an ImageData payload with its type string as an EmbeddedData, marked with JsonClass for
 * adapter generation.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.ImageData
import unnamed.JsonClass
import unnamed.EmbeddedData

@JsonClass(generateAdapter = true)
data class ImageEmbeddedData(
  override val type: String,
  override val data: ImageData
) : EmbeddedData<ImageData>
