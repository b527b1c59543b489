/*
 * Holds one interstitial as read from JSON, with snake_case keys mapped onto Kotlin properties,
 * and converts it into the player's Interstitial model. Parsing fills the fields, then into()
 * builds the domain object, turning the asset list string into a Uri and the optional live payload
 * into its domain form.
 */
package com.jalvivik.nve.player.mel.adapter

import android.net.Uri
import androidx.annotation.Keep
import java.util.Objects
import unnamed.Interstitial
import unnamed.InsertionMethod
import unnamed.InterstitialType
import unnamed.JsonClass
import unnamed.JsonName
import unnamed.SeekableState

/**
 * Non-null properties are required in JSON, and nullable ones may be absent. endPositionMs and
 * seekableState are var, so they can be reassigned after parsing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MediaXInterstitial(
    val id: String,
    @JsonName(name = "interstitial_type") val type: InterstitialType,
    @JsonName(name = "insertion_method") val insertionMethod: InsertionMethod,
    @JsonName(name = "asset_list_uri") val assetList: String,
    @JsonName(name = "start_position") val startPositionMs: Long,
    @JsonName(name = "end_position") var endPositionMs: Long?,
    @JsonName(name = "resolve_position") val resolvePositionMs: Long?,
    @JsonName(name = "planned_duration") val plannedDurationMs: Long?,
    @JsonName(name = "midroll_index") val midrollIndex: Int?,
    @JsonName(name = "live_payload") val livePayload: MediaXInterstitialLivePayload?,
    val order: Int,
    @JsonName(name = "seekable_state") var seekableState: SeekableState?
) {
    /**
     * Passes the current field values, so reassigning endPositionMs or seekableState afterwards
     * does not change an Interstitial already returned. A null livePayload stays null.
     */
    fun into(): Interstitial =
        Interstitial(
            id = id,
            type = type,
            insertionMethod = insertionMethod,
            assetList = Objects.requireNonNull(Uri.parse(assetList)),
            startPositionMs = startPositionMs,
            endPositionMs = endPositionMs,
            resolvePositionMs = resolvePositionMs,
            plannedDurationMs = plannedDurationMs,
            midrollIndex = midrollIndex,
            livePayload = livePayload?.into(),
            order = order,
            seekableState = seekableState
        )
}
