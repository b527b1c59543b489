/*
 * Pairs a type string with a Label payload as an EmbeddedData of Label.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Label
import unnamed.EmbeddedData
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class LabelEmbeddedData(
    override val type: String,

    override val data: Label
) : EmbeddedData<Label>
