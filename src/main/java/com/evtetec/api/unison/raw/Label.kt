package com.evtetec.api.unison.raw

import unnamed.JsonClass

/**
 * The data of an embedded "label" element: its text.
 */
@JsonClass(generateAdapter = true)
data class Label(val text: String)
