package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * Details of the PQM document.
 *
 * @property pqmGroupID The PQM group ID.
 */
@JsonClass(generateAdapter = true)
@Keep
internal data class PqmDocument(
  val pqmGroupID: Int
)
