/*
 * Holds a mutable, nullable Long position alongside a nullable Joda-Time program date-time.
 */
package com.evtetec.dmp.sgai.amp.data

import org.joda.time.DateTime

data class Playhead(
    var positionMs: Long?,
    var programDateTime: DateTime?)
