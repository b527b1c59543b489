/*
 * Component carrying VerticalVideo data and a required type; omitted refresh, tags and
 * associatedData default to null, an empty list and an empty map.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.verts.VerticalVideo
import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerticalVideoComponent(
    override val type: String,
    override val data: VerticalVideo,
    val refresh: Updates? = null,
    val tags: List<String> = listOf(),
    val associatedData: Map<String, Map<String, String>> = mapOf()
) : Component<VerticalVideo>
