/*
 * Holds a channel's state snapshot read from JSON: an identifier, a generation time, and optional
 * ended, live and upcoming airing states, plus a URN constant. Equality and hashing both compare
 * generatedAt by its millisecond instant.
 */
package com.evtetec.dmp.internal.eventedge

import androidx.annotation.Keep
import org.joda.time.DateTime
import unnamed.JsonClass
import unnamed.JsonName

/**
 * generatedAt defaults to the moment of construction, so two instances built without it usually
 * differ under equals.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ChannelUpdate(
    @JsonName(name = "channel_id")
    val channelId: String = "",
    @JsonName(name = "generated_at")
    val generatedAt: DateTime = DateTime.now(),
    val ended: AiringState? = null,
    val live: AiringState? = null,
    val upcoming: AiringState? = null
) {
    // generatedAt is compared by instant only, ignoring chronology and zone.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChannelUpdate) {
            return false
        }
        if (channelId != other.channelId) {
            return false
        }
        if (generatedAt.millis != other.generatedAt.millis) {
            return false
        }
        if (ended != other.ended) {
            return false
        }
        if (live != other.live) {
            return false
        }
        if (upcoming != other.upcoming) {
            return false
        }
        return true
    }

    /**
     * Hashes the same millis value that equals compares, so equal instances always give equal
     * hashes.
     */
    override fun hashCode(): Int = listOf(channelId, generatedAt.millis, ended, live, upcoming).hashCode()

    companion object {
        const val URN = "urn:dss:event:edge:cmp:channelstate"
    }
}
