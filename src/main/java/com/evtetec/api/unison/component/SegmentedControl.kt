/*
 * Holds a segmented control's id and its ordered segments as Action values, compared by value.
 * Equality of segments depends on list order and on Action's own equals.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Action
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public class SegmentedControl(
  val id: String,
  val segments: List<Action>,
   ) {

override fun equals(other: kotlin.Any?): Boolean = when {
  this === other -> true
  other !is SegmentedControl -> false
  id != other.id -> false
  segments != other.segments -> false
  else -> true
}
override fun hashCode(): Int {
var result = id.hashCode() 
result = 31 * result + segments.hashCode() 
return result
}

override fun toString(): kotlin.String =
  "SegmentedControl(id=$id, segments=$segments)"
}
