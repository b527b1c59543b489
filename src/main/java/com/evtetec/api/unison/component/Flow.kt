package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.xfd

/**
 * JSON may omit id, components and tags. They then become null and empty lists.
 */
@xfd(generateAdapter = true)
data class Flow(
    val id: String?,
    val components: List<Component<*>> = emptyList(),
    val tags: List<String> = emptyList()
)
