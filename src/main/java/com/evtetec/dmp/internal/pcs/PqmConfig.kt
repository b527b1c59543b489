package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * PQM configuration.
 *
 * @property metadata Metadata of the configuration document.
 * @property document The PQM document.
 */
@JsonClass(generateAdapter = true)
@Keep
internal data class PqmConfig(
  val metadata: ConfigMetadata?,
  val document: PqmDocument
)
