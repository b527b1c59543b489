/*
 * Airing schedule window; both times default to null, but allowStartover must always be supplied.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import org.joda.time.DateTime
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Airing(
    val scheduleStart: DateTime? = null,
    val scheduleEnd: DateTime? = null,
    val allowStartover: Boolean)
