/*
 * Wraps a ShowHero as a Component's data, alongside its type string.
 */
package com.evtetec.abcnews.cfa.model

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ShowHeroComponent(override val type: String, override val data: ShowHero) : Component<ShowHero>
