package com.evtetec.dmp.internal.eventedge

import org.joda.time.DateTime

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class DateTimeAdapter {
  /**
   * Accepts ISO-8601 text, the same form toJson's toString produces. Malformed input throws
   * IllegalArgumentException.
   */
  @FromJson fun fromJson(value: String): DateTime = DateTime.parse(value)

  @ToJson fun toJson(value: DateTime): String = value.toString()
}
