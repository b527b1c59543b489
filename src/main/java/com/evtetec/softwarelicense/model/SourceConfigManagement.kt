package com.evtetec.softwarelicense.model

import unnamed.JsonClass

/**
 * The source repository of a library ("scm" in the licence report): its URL.
 */
@JsonClass(generateAdapter = true)
data class SourceConfigManagement(
    val url: String,
)
