package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

/**
 * Component that holds a [PhotoData].
 */
@JsonClass(generateAdapter = true)
data class PhotoComponent(
    override val type: String,
    override val data: PhotoData,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<PhotoData>
