/*
 * Wraps a PullQuote as a Component with its type string and an optional refresh that defaults to
 * null, and compares and hashes over all three fields. PullQuoteComponentJsonAdapter falls back to
 * that default when the refresh key is absent.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public class PullQuoteComponent(
  override val type: String,
  override val data: PullQuote,
  val refresh: Updates? = null, /* Set of updates for component */
   ) : Component<PullQuote> {

override fun equals(other: kotlin.Any?): Boolean = when {
  this === other -> true
  other !is PullQuoteComponent -> false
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
  "PullQuoteComponent(type=$type, data=$data, refresh=$refresh)"
}
