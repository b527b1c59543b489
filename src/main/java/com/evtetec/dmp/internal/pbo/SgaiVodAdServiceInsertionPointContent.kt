/*
 * Holds insertion point content with an optional midroll index. Every parameter has a default:
 * AUXILIARY_CONTENT type, null subtype and playout not required. @JvmOverloads adds constructor
 * overloads for Java callers.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class SgaiVodAdServiceInsertionPointContent @JvmOverloads constructor(
  public val midrollIndex: Int? = null,
  override val type: InsertionPointContentType = InsertionPointContentType.AUXILIARY_CONTENT,
  override val subtype: InsertionPointContentSubtype? = null,
  override val playoutRequired: Boolean = false
) : SgaiVodInsertionPointContent
