/*
 * Describes one replacement content item, defaulting to playout required and ad service content
 * when arguments are omitted.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RangeReplacementOptionContent @JvmOverloads constructor(
  val playoutRequired: Boolean = true,
  val type: RangeReplacementContentType = RangeReplacementContentType.adServiceContent,
)
