/*
 * A Moshi adapter that reads and writes LinearPlaybackConfig objects. fromJson matches each key to
 * an index in options, decodes scenario with the String adapter and the three size fields with the
 * shared nullable Int adapter, and skips unknown keys. A mask records whether
 * minSegmentTargetDuration appeared. If it did, the primary constructor is called directly.
 * Otherwise the synthetic default constructor is looked up once, cached in constructorRef, and
 * invoked so the declared default applies.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

internal class LinearPlaybackConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinearPlaybackConfig?>() {
  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, both
   * simply repeat the same reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LinearPlaybackConfig>? = null

  /**
   * The index order here must match the when branches in fromJson: 0 is scenario and 3 is
   * minSegmentTargetDuration.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scenario", "maxVideoHeight",
      "maxVideoWidth", "minSegmentTargetDuration")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "scenario")

  /**
   * One adapter serves all three Int fields, and its nullable type lets a JSON null stay null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "maxVideoHeight")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LinearPlaybackConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): LinearPlaybackConfig {
    var scenario: String? = null
    var maxVideoHeight: Int? = null
    var maxVideoWidth: Int? = null
    var minSegmentTargetDuration: Int? = null
    // Bit 3 is cleared once minSegmentTargetDuration has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for scenario throws here, while a missing scenario key is reported
        // later through missingProperty.
        0 -> scenario = stringAdapter.fromJson(reader) ?: throw unexpectedNull("scenario", "scenario", reader)
        1 -> maxVideoHeight = nullableIntAdapter.fromJson(reader)
        2 -> maxVideoWidth = nullableIntAdapter.fromJson(reader)
        3 -> {
          minSegmentTargetDuration = nullableIntAdapter.fromJson(reader)
          // -9 is -1 with bit 3 (value 8) cleared.
          mask0 = -9
        }
        -1 -> {
          // selectName returns -1 for an unknown key, so both its name and value are discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the only defaulted field was present, every argument is known and reflection is not
    // needed.
    if (mask0 == -9) {
      return LinearPlaybackConfig(
          scenario = scenario ?: throw missingProperty("scenario", "scenario", reader),
          maxVideoHeight = maxVideoHeight,
          maxVideoWidth = maxVideoWidth,
          minSegmentTargetDuration = minSegmentTargetDuration)
    }
    // Defaults are applied through the synthetic constructor
    val localConstructor: Constructor<LinearPlaybackConfig> = this.constructorRef
        ?: LinearPlaybackConfig::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 stays -1 when minSegmentTargetDuration was absent, which tells the synthetic
    // constructor to use its default null; the final null fills the marker parameter.
    return localConstructor.newInstance(
        scenario ?: throw missingProperty("scenario", "scenario", reader),
        maxVideoHeight,
        maxVideoWidth,
        minSegmentTargetDuration,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: LinearPlaybackConfig?) {
    if (value_ == null) {
      // A null value throws instead of being written as a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.name("maxVideoHeight")
    nullableIntAdapter.toJson(writer, value_.maxVideoHeight)
    writer.name("maxVideoWidth")
    nullableIntAdapter.toJson(writer, value_.maxVideoWidth)
    writer.name("minSegmentTargetDuration")
    nullableIntAdapter.toJson(writer, value_.minSegmentTargetDuration)
    writer.endObject()
  }
}
