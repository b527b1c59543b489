package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * document is required; metadata may be null or absent.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DmpConfig(
    val metadata: ConfigMetadata?,
    val document: DmpDocument,
)
