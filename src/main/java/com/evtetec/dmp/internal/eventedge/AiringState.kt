/*
 * Holds one airing's identifiers, schedule window, avails and startover flag as a JSON-mapped
 * value, where every property has a default so AiringStateJsonAdapter can still build an instance
 * from partial JSON.
 */
package com.evtetec.dmp.internal.eventedge

import androidx.annotation.Keep
import com.jalnovo.sdk.media.VersionedId
import org.joda.time.DateTime
import unnamed.JsonName
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AiringState(
    @JsonName(name = "airing_id")
    val airingId: String = "",
    @JsonName(name = "media_id")
    val mediaId: String = "",
    val alid: VersionedId = VersionedId("", 1),
    @JsonName(name = "schedule_start")
    val scheduleStart: DateTime = DateTime.now(),
    @JsonName(name = "schedule_end")
    val scheduleEnd: DateTime = DateTime.now(),
    val avails: List<Avail> = listOf(),
    @JsonName(name = "pcc_airing_id")
    val pccAiringId: String = "",
    @JsonName(name = "startover")
    val allowStartover: Boolean = false
)
