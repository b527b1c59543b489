/*
 * Converts a Recipe to and from a JSON object with insertion_points, ad_session, mode and
 * allowed_live_interstitials keys, passing each nested value to an adapter obtained from Moshi.
 * Reading accepts the keys in any order and fills defaults for missing ones. Writing a non-null
 * recipe emits insertion_points, mode and allowed_live_interstitials every time, and ad_session
 * only when it is set.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.AdSession
import com.jalvivik.androidmediaplugin.playio.InsertionMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.DmpInsertionPoint
import unnamed.DmpLiveInterstitialType
import unnamed.Recipe

/**
 * Each nested adapter defaults to a lookup on the given Moshi, done once when this adapter is
 * built.
 */
internal class RecipeAdapter(
    moshi: Moshi,
    private val insertionPointAdapter: JsonAdapter<DmpInsertionPoint> = moshi.adapter(DmpInsertionPoint::class.java),
    private val adSessionAdapter: JsonAdapter<AdSession> = moshi.adapter(AdSession::class.java),
    private val insertionModeAdapter: JsonAdapter<InsertionMode> = moshi.adapter(InsertionMode::class.java),
    private val liveInterstitialTypeAdapter: JsonAdapter<DmpLiveInterstitialType> = moshi.adapter(DmpLiveInterstitialType::class.java),
    ): JsonAdapter<Recipe>() {

    companion object {
        private const val INSERTION_POINTS_KEY = "insertion_points"
        private const val AD_SESSION_KEY = "ad_session"
        private const val MODE_KEY = "mode"
        private const val ALLOWED_LIVE_INTERSTITIALS_KEY = "allowed_live_interstitials"
    }

    /**
     * A missing mode stays none and a missing ad_session stays null; any other key,
     * allowed_live_interstitials included, has its value skipped.
     */
    override fun fromJson(reader: JsonReader): Recipe? {
        val insertionPoints = mutableListOf<DmpInsertionPoint>()
        var adSession: AdSession? = null
        var insertionMode: InsertionMode = InsertionMode.none
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                INSERTION_POINTS_KEY -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // An element that the insertion point adapter reads as null is dropped,
                        // and the loop moves on to the next element.
                        val insertionPoint = insertionPointAdapter.fromJson(reader) ?: continue
                        insertionPoints.add(insertionPoint)
                    }
                    reader.endArray()
                }
                AD_SESSION_KEY -> adSession = adSessionAdapter.fromJson(reader)
                // A null result from the mode adapter also falls back to none.
                MODE_KEY -> insertionMode = insertionModeAdapter.fromJson(reader)
                    ?: InsertionMode.none
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Recipe is a Java class: its arguments go by position (no allowed live interstitials).
        return Recipe(
            insertionPoints,
            adSession,
            null,
            insertionMode,
        )
    }

    override fun toJson(writer: JsonWriter, recipe: Recipe?) {
        // A null recipe writes nothing at all, not even a JSON null.
        if (recipe == null) return
        writer.beginObject()
        writer.name(INSERTION_POINTS_KEY)
        writer.beginArray()
        recipe.insertionPoints.forEach { insertionPointAdapter.toJson(writer, it) }
        writer.endArray()
        recipe.adSession?.let {
            writer.name(AD_SESSION_KEY)
            adSessionAdapter.toJson(writer, it)
        }
        writer.name(MODE_KEY)
        // We treat Recipes with no Mode set (None) as SGAI.
        val mode = if (recipe.mode == InsertionMode.none) InsertionMode.sgai else recipe.mode
        // Reading this output back therefore gives sgai, not none.
        insertionModeAdapter.toJson(writer, mode)
        writer.name(ALLOWED_LIVE_INTERSTITIALS_KEY)
        writer.beginArray()
        // A null list still produces an empty array, so the key is written in every case.
        recipe.allowedLiveInterstitials?.forEach {
            liveInterstitialTypeAdapter.toJson(writer, it as DmpLiveInterstitialType)
        }
        writer.endArray()
        writer.endObject()
    }
}
