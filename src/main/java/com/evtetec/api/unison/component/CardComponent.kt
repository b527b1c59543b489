/*
 * Holds a card component's type and payload. When built through the constructor, refresh defaults
 * to null and tags to an empty list.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class CardComponent(override val type: String,
                         override val data: ComponentDataCard,
                         val refresh: Updates? = null,
                         val tags: List<String> = emptyList()) : Component<ComponentDataCard>
