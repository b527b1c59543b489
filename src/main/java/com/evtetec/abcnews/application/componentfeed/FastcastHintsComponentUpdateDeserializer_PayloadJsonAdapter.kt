/*
 * Reads and writes the hints Payload as a JSON object with the keys snapshotId and hints. fromJson
 * walks the object once and matches each key against options by index. It hands each value to the
 * Long or List<String> adapter and records in mask0 whether snapshotId was present. If snapshotId
 * was present, the primary constructor is called directly; otherwise a reflectively found
 * constructor that takes the mask fills in the default of 0.
 */
package com.evtetec.abcnews.application.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FastcastHintsComponentUpdateDeserializer_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<FastcastHintsComponentUpdateDeserializer.Payload>() {
  /**
   * The order here must match the when branches in fromJson: index 0 is snapshotId and index 1 is
   * hints.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("snapshotId", "hints")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "snapshotId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "hints")

  /**
   * Filled on first use so the reflective lookup runs once; volatile so a value stored by one
   * thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<FastcastHintsComponentUpdateDeserializer.Payload>? = null

  override fun fromJson(reader: JsonReader): FastcastHintsComponentUpdateDeserializer.Payload {
    var snapshotId: Long? = 0L
    var hints: List<String>? = null
    // Each cleared bit marks a parameter with a default that was read from the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped together with their values, so extra fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for snapshotId throws rather than falling back to 0.
          snapshotId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("snapshotId", "snapshotId", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> hints = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hints",
            "hints", reader)
      }
    }
    reader.endObject()
    // -2 has every bit set except bit 0, meaning snapshotId came from the JSON; for example
    // {"hints":["a"]} leaves mask0 at -1 and takes the reflective path.
    if (mask0 == -2) {
      return FastcastHintsComponentUpdateDeserializer.Payload(
          snapshotId = snapshotId as Long,
          hints = hints ?: throw Util.missingProperty("hints", "hints", reader)
        )
    }
    // Some defaults are needed, so use the synthetic constructor that applies them
    val localConstructor: Constructor<FastcastHintsComponentUpdateDeserializer.Payload> =
        this.constructorRef ?: FastcastHintsComponentUpdateDeserializer.Payload::class.java
            .getDeclaredConstructor(Long::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // A set bit in mask0 tells this constructor to use that parameter's default, so an absent
    // snapshotId yields 0; hints is required on both paths, and its absence throws.
    return localConstructor.newInstance(
        snapshotId,
        hints ?: throw Util.missingProperty("hints", "hints", reader),
        mask0,
        null
      )
  }

  override fun toJson(writer: JsonWriter,
      value: FastcastHintsComponentUpdateDeserializer.Payload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("snapshotId")
    longAdapter.toJson(writer, value.snapshotId)
    writer.name("hints")
    listOfStringAdapter.toJson(writer, value.hints)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FastcastHintsComponentUpdateDeserializer.Payload)"
}
