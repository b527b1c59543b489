/*
 * Component carrying Body data, an optional refresh that defaults to null and tags that default to
 * an empty list, read and written by BodyComponentJsonAdapter.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class BodyComponent(

    override val type: String,

    override val data: Body,

    val refresh: Updates? = null,

    val tags: List<String> = emptyList()

) : Component<Body>
