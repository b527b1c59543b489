/*
 * Converts Joda DateTime values to and from text for Moshi through the two annotated methods.
 */
package com.evtetec.dmp.internal.eventedge

import org.joda.time.DateTime

import com.squareup.moshi.FromJson as RuntimeMarker
import com.squareup.moshi.ToJson as RuntimeRetained

class DateTimeAdapter {
  @RuntimeMarker fun fromJson(value: String): DateTime = DateTime.parse(value)

  @RuntimeRetained fun toJson(value: DateTime): String = value.toString()
}
