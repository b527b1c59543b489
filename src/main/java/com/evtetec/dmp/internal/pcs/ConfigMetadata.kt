/*
 * Holds three optional strings: documentId, documentVersion and targetObjectId, each possibly
 * null.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConfigMetadata(
    val documentId: String?,
    val documentVersion: String?,
    val targetObjectId: String?,
)
