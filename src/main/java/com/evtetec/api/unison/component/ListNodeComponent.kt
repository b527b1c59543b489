/*
 * Wraps a ListNode as a Component with a type string, optional refresh Updates, and tags that
 * default to empty.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class ListNodeComponent(
  override val type: String,
  override val data: ListNode,
  public val refresh: Updates? = null,
  public val tags: List<String> = listOf()
) : Component<ListNode>
