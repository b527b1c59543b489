/*
 * Pairs a type string with a CaptionContainer payload. Through this constructor, refresh defaults
 * to null when no value is given.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class CaptionComponent(override val type: String,
                            override val data: CaptionContainer,
                            val refresh: Updates? = null) : Component<CaptionContainer>
