/*
 * Model whose tags default to an empty list when the JSON omits them.
 */
package com.evtetec.abcnews.cfa.model.core

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class DividerComponent(
  override val type: String,

  override val data: Any,

  val tags: List<String> = listOf()

) : Component<Any>
