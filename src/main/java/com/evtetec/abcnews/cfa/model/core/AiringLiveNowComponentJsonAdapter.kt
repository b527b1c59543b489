/*
 * Converts AiringLiveNowComponent to and from JSON objects with the keys "type", "data" and
 * "refresh". Reading passes each value to a child adapter that Moshi supplies and records in a bit
 * mask whether "refresh" was seen. That mask decides whether the plain constructor or Kotlin's
 * default-argument constructor builds the result. Writing always emits all three keys in a fixed
 * order.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AiringLiveNowComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AiringLiveNowComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val airingLiveNowAdapter: JsonAdapter<AiringLiveNow> =
      moshi.adapter<AiringLiveNow>(AiringLiveNow::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter<Updates?>(Updates::class.java,
      emptySet(), "refresh")

  @Volatile
  private var constructor: Constructor<AiringLiveNowComponent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AiringLiveNowComponent)"

  override fun fromJson(reader: JsonReader): AiringLiveNowComponent {
    var type0: String? = null
    var data_0: AiringLiveNow? = null
    var refresh1: Updates? = null
    // All bits start set, meaning "use the default" for every parameter. Bit 2 (value 4) matches
    // refresh, the third constructor parameter and the only one with a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> data_0 = airingLiveNowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        2 -> {
          // refresh
          refresh1 = updatesAdapter.fromJson(reader)
          // Clearing bit 2 turns -1 into -5. An explicit JSON null also clears it, so refresh is
          // then taken as null rather than defaulted.
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, nested ones included, are consumed so the loop stays
          // aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -5 means refresh was present, so every argument is known and the normal
    // constructor can be called without reflection.
    if (mask0 == -5) {
      return AiringLiveNowComponent(
          type = type0 ?: throw Util.missingProperty("type", "type", reader),
          data = data_0 ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh1)
    }
    // This constructor takes the three fields, the Int mask and a marker. Kotlin uses the set mask
    // bits to fill in defaults, so an absent refresh becomes null.
    val localConstructor: Constructor<AiringLiveNowComponent> =
        this.constructor ?: AiringLiveNowComponent::class.java.getDeclaredConstructor(String::class.java,
            AiringLiveNow::class.java, Updates::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
    return localConstructor.newInstance(
        type0 ?: throw Util.missingProperty("type", "type", reader),
        data_0 ?: throw Util.missingProperty("data_", "data", reader),
        refresh1,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AiringLiveNowComponent?) {
    // A null value is rejected here rather than written, so callers must wrap this adapter to
    // write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    airingLiveNowAdapter.toJson(writer, value.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }
}
