/*
 * Converts SeekEnforcementBehaviors to and from a JSON object with two required keys, default and
 * isRecording. Both keys are handled by one shared SeekEnforcementBehavior adapter obtained from
 * Moshi. fromJson accepts the keys in any order, skips unknown keys, and throws when either key is
 * null or missing. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

public class SeekEnforcementBehaviorsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SeekEnforcementBehaviors>() {
  /**
   * selectName returns 0 for default and 1 for isRecording, matching the when branches below, so
   * the order here must stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default", "isRecording")

  private val seekEnforcementBehaviorAdapter: JsonAdapter<SeekEnforcementBehavior> =
      moshi.adapter(SeekEnforcementBehavior::class.java, emptySet(), "default")

  public override fun fromJson(reader: JsonReader): SeekEnforcementBehaviors {
    var `default`: SeekEnforcementBehavior? = null
    var isRecording: SeekEnforcementBehavior? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> `default` = seekEnforcementBehaviorAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("default", "default", reader)
        1 -> isRecording = seekEnforcementBehaviorAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("isRecording", "isRecording", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after the whole object has been read, so a key repeated in the
    // JSON keeps its last value.
    return SeekEnforcementBehaviors(
        `default` = `default` ?: throw JsonExceptions.missingProperty("default", "default", reader),
        isRecording = isRecording ?: throw JsonExceptions.missingProperty("isRecording", "isRecording", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SeekEnforcementBehaviors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    seekEnforcementBehaviorAdapter.toJson(writer, value_.default)
    writer.name("isRecording")
    seekEnforcementBehaviorAdapter.toJson(writer, value_.isRecording)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SeekEnforcementBehaviors)"
}
