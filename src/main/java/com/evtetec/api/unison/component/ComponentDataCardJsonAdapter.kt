/*
 * Reads and writes ComponentDataCard as a JSON object whose only required key is card, whose value
 * goes through a Card adapter obtained from Moshi. fromJson rejects a JSON null card with
 * unexpectedNull, skips every other key, and throws missingProperty after the object closes if
 * card never appeared. toJson writes exactly that one key.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ComponentDataCardJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentDataCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card")

    private val cardAdapter: JsonAdapter<Card> = moshi.adapter(Card::class.java, emptySet(), "card")

    override fun fromJson(reader: JsonReader): ComponentDataCard {
        reader.beginObject()

        var card: Card? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If card appears more than once, the later value overwrites the earlier one.
                    card = cardAdapter.fromJson(reader)
                    if (card == null) {
                        throw unexpectedNull("card", "card", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ComponentDataCard(card ?: throw missingProperty("card", "card", reader))
    }

    /**
     * A null value is refused, so a caller that needs to write null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ComponentDataCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComponentDataCard)"
}
