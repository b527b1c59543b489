/*
 * Groups an optional playlist with required ads and buffer settings.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class NveDocument(
  val playlist: Playlist?,
  val ads: Ads,
  val buffer: Buffer
)
