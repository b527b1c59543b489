package com.evtetec.api.unison.raw.practical

import unnamed.EmbeddedData
import unnamed.JsonClass

/**
 * The data of an embedded "flow" element: the elements it lays out in a row.
 */
@JsonClass(generateAdapter = true)
data class EmbeddedFlow(val components: List<EmbeddedData<*>>)
