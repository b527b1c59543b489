/*
 * Component carrying a Carousel; refresh defaults to null, while tags has no default and must be
 * given.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselComponent(
        override val type: String,
        override val data: Carousel,
        val refresh: Updates? = null,
        val tags: List<String>
) : Component<Carousel>
