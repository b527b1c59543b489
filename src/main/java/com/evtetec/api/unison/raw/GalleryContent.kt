/*
 * Holds a gallery: a required cover, id and metadata, plus optional entities and title.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonModel

@JsonModel(generateAdapter = true)
data class GalleryContent(
    val cover: Cover,
    val entities: List<Entity>?,
    val id: String,
    val metadata: Metadata,
    val title: String?
)
