/*
 * Wraps RecentProjections as a Component and adds an optional refresh (default null) and a tag
 * list (default empty). Equality and hashing cover all four fields.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.RecentProjections

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public class RecentProjectionComponent(
  override val type: String,
  override val data: RecentProjections,
  val refresh: Updates? = null, /* Set of updates for component */
  val tags: List<String> = emptyList(), /* Tags */
   ) : Component<RecentProjections> {

override fun equals(other: kotlin.Any?): Boolean = when {
  this === other -> true
  other !is RecentProjectionComponent -> false
  type != other.type -> false
  data != other.data -> false
  refresh != other.refresh -> false
  // List equality is element-wise and order-sensitive, so the same tags in a different order make
  // two components unequal.
  tags != other.tags -> false
  else -> true
}
override fun hashCode(): Int {
var result = type.hashCode() 
result = 31 * result + data.hashCode() 
result = 31 * result + (refresh?.hashCode() ?: 0) 
result = 31 * result + tags.hashCode() 
return result
}

override fun toString(): kotlin.String =
  "RecentProjectionComponent(type=$type, data=$data, refresh=$refresh, tags=$tags)"
}
