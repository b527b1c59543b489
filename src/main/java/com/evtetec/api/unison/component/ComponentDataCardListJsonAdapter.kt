/*
 * Reads and writes ComponentDataCardList as a JSON object with a single required cards array,
 * decoded through a List<Card> adapter obtained from Moshi. fromJson throws unexpectedNull when
 * cards is JSON null and missingProperty when the key never appears, and it skips unknown keys. An
 * empty array is accepted as an empty list. toJson writes only the cards key.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ComponentDataCardListJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentDataCardList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    private val cardsAdapter: JsonAdapter<List<Card>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Card::class.java), emptySet(), "cards")

    override fun fromJson(reader: JsonReader): ComponentDataCardList {
        reader.beginObject()

        var cards: List<Card>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated cards key replaces the earlier list instead of merging with it.
                    cards = cardsAdapter.fromJson(reader)
                    if (cards == null) {
                        throw unexpectedNull("cards", "cards", reader)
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

        return ComponentDataCardList(cards ?: throw missingProperty("cards", "cards", reader))
    }

    /**
     * A null value is refused, so a caller that needs to write null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ComponentDataCardList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComponentDataCardList)"
}
