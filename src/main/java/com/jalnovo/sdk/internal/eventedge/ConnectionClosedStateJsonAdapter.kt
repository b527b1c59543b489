/*
 * Reads and writes ConnectionClosedState as a JSON object with one envelopes field, passing the
 * map of message lists to an adapter obtained from Moshi. fromJson tracks in a bit mask whether
 * envelopes was read, to decide which constructor builds the result.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import java.lang.reflect.Constructor

internal class ConnectionClosedStateJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionClosedState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("envelopes")

  private val mapOfStringListOfQueueReadyMessageAdapter: JsonAdapter<Map<String, List<QueueReadyMessage>>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      ParameterizedTypes.newParameterizedType(MutableList::class.java, QueueReadyMessage::class.java)), emptySet(),
      "envelopes")

  @Volatile
  private var constructorRef: Constructor<ConnectionClosedState>? = null

  override fun fromJson(reader: JsonReader): ConnectionClosedState {
    var envelopes: Map<String, List<QueueReadyMessage>>? = null
    // -1 sets every bit, and bit 0 stands for envelopes still needing its default. Reading the
    // field clears that bit, leaving 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for envelopes throws instead of falling back to the empty default.
          envelopes = mapOfStringListOfQueueReadyMessageAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("envelopes", "envelopes",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The field was read, so the primary constructor is called, and the !! holds.
    return if (mask0 == 0xfffffffe.toInt()) {
      ConnectionClosedState(
          envelopes = envelopes!!
      )
    } else {
      // Otherwise the Kotlin default-argument constructor, taking the value, the mask and a
      // marker, is looked up once and cached. With bit 0 set it uses emptyMap().
      val localConstructor: Constructor<ConnectionClosedState> = this.constructorRef
          ?: ConnectionClosedState::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
              .also {
        this.constructorRef = it
      }
      localConstructor.newInstance(envelopes, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ConnectionClosedState?) {
    if (value == null) {
      // Null is rejected.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("envelopes")
    mapOfStringListOfQueueReadyMessageAdapter.toJson(writer, value.envelopes)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConnectionClosedState").append(')') }
}
