/*
 * Holds a required header, interest tag and list of Paragraph columns, none of them nullable.
 */
package com.evtetec.api.unison.raw.elections

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class FollowRace(
  val componentHeader: Header,
  val interestTag: InterestTag,
  val columns: List<Paragraph>
)
