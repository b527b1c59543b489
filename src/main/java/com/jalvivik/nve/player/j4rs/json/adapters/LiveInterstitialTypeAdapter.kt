/*
 * Translates DmpLiveInterstitialType to and from its JSON string, renaming two values on the wire
 * and passing every other name through unchanged.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.DmpLiveInterstitialType

class LiveInterstitialTypeAdapter : JsonAdapter<DmpLiveInterstitialType>() {
    override fun fromJson(reader: JsonReader): DmpLiveInterstitialType {
        // On read, "LiveAvailBreak" becomes LiveAvailFull and "LiveAvailProvider" becomes
        // LiveAvailPublisher; any other string is looked up by its own name.
        val typeConverted = reader.nextString().let {
            when (it) {
                "LiveAvailBreak" -> "LiveAvailFull"
                "LiveAvailProvider" -> "LiveAvailPublisher"
                else -> it
            }
        }
        return DmpLiveInterstitialType.valueOf(typeConverted)
    }

    override fun toJson(writer: JsonWriter, value: DmpLiveInterstitialType?) {
        // This mapping is the exact reverse of the one in fromJson, so those two values
        // round-trip.
        val typeConverted = when (value) {
            DmpLiveInterstitialType.LiveAvailFull -> "LiveAvailBreak"
            DmpLiveInterstitialType.LiveAvailPublisher -> "LiveAvailProvider"
            else -> value.toString()
        }
        writer.value(typeConverted)
    }
}
