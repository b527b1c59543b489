/*
 * Pairs a type string with a ButtonComponentModel payload, implementing
 * EmbeddedData<ButtonComponentModel>.
 */
package com.evtetec.api.unison.raw.practical

import unnamed.EmbeddedData
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonEmbeddedData(
  override val type: String,
  override val data: ButtonComponentModel
) : EmbeddedData<ButtonComponentModel>
