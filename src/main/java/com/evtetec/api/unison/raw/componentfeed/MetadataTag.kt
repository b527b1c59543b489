package com.evtetec.api.unison.raw.componentfeed

import unnamed.xfd

/**
 * All three fields are optional, so an empty object maps to a tag of nulls.
 */
@xfd(generateAdapter = true)
data class MetadataTag(
    val action: Action?,
    val category: String?,
    val title: String?
)
