/*
 * Describes an airing update with the same identifiers, schedule window, avails and startover flag
 * as AiringState, plus a play state that defaults to Scheduled, and gives a JSON key per property.
 * Equality and hashing are hand-written so that schedule times match by instant, and the companion
 * exposes a URN string.
 */
package com.evtetec.dmp.internal.eventedge

import androidx.annotation.Keep
import com.evtetec.dmp.ProgramPlayState
import com.jalnovo.sdk.media.VersionedId
import org.joda.time.DateTime
import unnamed.JsonName
import com.squareup.moshi.JsonClass

/**
 * Each default-built instance reads the clock, so two of them compare unequal unless they were
 * created in the same millisecond.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AiringUpdate(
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
    @JsonName(name = "playstate")
    val playState: ProgramPlayState = ProgramPlayState.Scheduled,
    @JsonName(name = "startover")
    val allowStartover: Boolean = false
) {
    /**
     * Compares [scheduleStart] and [scheduleEnd] by their instant in millis only,
     * ignoring chronology and time zone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is AiringUpdate) {
            if (airingId != other.airingId) return false
            if (mediaId != other.mediaId) return false
            if (alid != other.alid) return false
            // For example, 10:00 UTC and 12:00 at +02:00 share the same millis, so updates that
            // differ only in that way are equal.
            if (scheduleStart.millis != other.scheduleStart.millis) return false
            if (scheduleEnd.millis != other.scheduleEnd.millis) return false
            if (avails != other.avails) return false
            if (pccAiringId != other.pccAiringId) return false
            if (playState != other.playState) return false
            return allowStartover == other.allowStartover
        }
        return false
    }

    /**
     * Hashes the same millis that equals compares, so equal updates in different zones still hash
     * alike.
     */
    override fun hashCode(): Int = listOf(
        airingId, mediaId, alid, scheduleStart.millis, scheduleEnd.millis,
        avails, pccAiringId, playState, allowStartover
    ).hashCode()

    companion object {
        const val URN = "urn:dss:event:edge:cmp:airingstate"
    }
}
