/*
 * Joda-Time and kotlin.time helpers that turn milliseconds into whole seconds, pick a random
 * millisecond delay, and show epoch millis in the device's default zone.
 */
package com.evtetec.dmp.internal.programboundary

import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

val DateTime.asSecs: Long
    get() = this.millis.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds

val Long.millisToSecs: Long
    get() = this.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds

/**
 * Picks whole seconds from 0 to this inclusive, e.g. 3 gives 0, 1000, 2000 or 3000; a negative
 * receiver makes nextLong throw.
 */
val Long.secsUpperLimitToRandomMillis: Long
    get() = Random.nextLong(this + 1).toDuration(DurationUnit.SECONDS).inWholeMilliseconds

fun DateTime.toLocalTimeZone(): DateTime = this.withZone(DateTimeZone.getDefault())

fun Long.toLocalTimeZone(): DateTime = DateTime(this, DateTimeZone.UTC).toLocalTimeZone()
