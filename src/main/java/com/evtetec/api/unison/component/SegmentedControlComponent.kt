/*
 * Wraps a SegmentedControl as a Component with its type and an optional refresh that defaults to
 * null. equals, hashCode and toString all cover the same three fields, so a new field must be
 * added to each of them.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public class SegmentedControlComponent(
  override val type: String,
  override val data: SegmentedControl,
  val refresh: Updates? = null, /* Set of updates for component */
   ) : Component<SegmentedControl> {

override fun equals(other: kotlin.Any?): Boolean = when {
  this === other -> true
  other !is SegmentedControlComponent -> false
  type != other.type -> false
  data != other.data -> false
  refresh != other.refresh -> false
  else -> true
}
override fun hashCode(): Int {
var result = type.hashCode() 
result = 31 * result + data.hashCode() 
result = 31 * result + (refresh?.hashCode() ?: 0) 
return result
}

override fun toString(): kotlin.String =
  "SegmentedControlComponent(type=$type, data=$data, refresh=$refresh)"
}
