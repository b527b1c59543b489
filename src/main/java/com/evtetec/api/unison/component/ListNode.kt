/*
 * Holds a list node's optional id, title, style and icons, plus components and tags that default
 * to empty lists.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class ListNode(
  public val id: String?,
  public val title: String?,
  public val style: String?,
  public val icons: List<Icon>?,
  public val components: List<Component<*>> = emptyList<Component<*>>(),
  public val tags: List<String> = listOf()
)
