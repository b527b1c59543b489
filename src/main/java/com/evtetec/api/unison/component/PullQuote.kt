/*
 * Holds one pull quote, with required plaintext and optional id, attribution, title and headshot,
 * compared by value. PullQuoteJsonAdapter maps it to and from JSON.
 */
package com.evtetec.api.unison.component

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public class PullQuote(
  
  val id: String?,
  val plaintext: String, 
  val attribution: String?,
  val title: String?,
  val headshot: Headshot?,
   ) {

override fun equals(other: kotlin.Any?): Boolean = when {
  this === other -> true
  other !is PullQuote -> false
  id != other.id -> false
  plaintext != other.plaintext -> false
  attribution != other.attribution -> false
  title != other.title -> false
  headshot != other.headshot -> false
  else -> true
}
/**
 * Folds the same fields that equals compares as 31 * result + hash, counting null as 0, so equal
 * quotes share a hash. Any new field should go into equals, hashCode and toString alike.
 */
override fun hashCode(): Int {
var result = id?.hashCode() ?: 0
result = 31 * result + plaintext.hashCode() 
result = 31 * result + (attribution?.hashCode() ?: 0) 
result = 31 * result + (title?.hashCode() ?: 0) 
result = 31 * result + (headshot?.hashCode() ?: 0) 
return result
}

override fun toString(): kotlin.String =
  "PullQuote(id=$id, plaintext=$plaintext, attribution=$attribution, title=$title, headshot=$headshot)"
}
