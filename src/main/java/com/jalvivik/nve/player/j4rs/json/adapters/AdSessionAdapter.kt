/*
 * Writes an AdSession as one JSON object whose keys "id", "pod_url" and "rollover_url" appear in
 * that order, each holding the session's matching property through JsonWriter.value.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.AdSession
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class AdSessionAdapter : JsonAdapter<AdSession>() {
    override fun fromJson(reader: JsonReader): AdSession {
        TODO("Not yet implemented")
    }

    override fun toJson(writer: JsonWriter, adSession: AdSession?) {
        if (adSession == null) return
        with (writer) {
            beginObject()
            name("id").value(adSession.id)
            name("pod_url").value(adSession.podUrl)
            name("rollover_url").value(adSession.rolloverUrl)
            endObject()
        }
    }
}
