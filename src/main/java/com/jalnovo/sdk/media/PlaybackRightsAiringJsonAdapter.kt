/*
 * Moshi adapter that reads and writes PlaybackRightsAiring as a JSON object with airingId, alid
 * and avails. fromJson walks the object once, dispatching each key by its index in options to one
 * of three cached delegate adapters, then builds the data class after endObject. toJson writes the
 * three names in a fixed order, whatever order the input had. All three fields are required, so a
 * JSON null throws unexpectedNull while a missing key throws missingProperty.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.Moshi

class PlaybackRightsAiringJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<PlaybackRightsAiring>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is airingId, 1 is alid, 2 is
   * avails.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("airingId", "alid",
      "avails")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, unnamed.emptySet(),
      "airingId")

  private val versionedIdAdapter: com.squareup.moshi.JsonAdapter<VersionedId> = moshi.adapter(VersionedId::class.java,
      unnamed.emptySet(), "alid")

  private val listOfVersionedIdAdapter: com.squareup.moshi.JsonAdapter<List<VersionedId>> = moshi.adapter(unnamed.ParameterizedTypes.newParameterizedType(List::class.java,
      VersionedId::class.java), unnamed.emptySet(), "avails")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): PlaybackRightsAiring {
    var airingId: String? = null
    var alid: VersionedId? = null
    var avails: List<VersionedId>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for names outside options; with duplicate keys the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> airingId = stringAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("airingId", "airingId",
            reader)
        1 -> alid = versionedIdAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("alid", "alid", reader)
        2 -> avails = listOfVersionedIdAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("avails", "avails",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"airingId":"a","x":1} skips x, then fails here with missingProperty for alid.
    return PlaybackRightsAiring(
        airingId = airingId ?: throw unnamed.JsonExceptions.missingProperty("airingId", "airingId", reader),
        alid = alid ?: throw unnamed.JsonExceptions.missingProperty("alid", "alid", reader),
        avails = avails ?: throw unnamed.JsonExceptions.missingProperty("avails", "avails", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, `value`: PlaybackRightsAiring?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("airingId")
    stringAdapter.toJson(writer, value.airingId)
    writer.name("alid")
    versionedIdAdapter.toJson(writer, value.alid)
    writer.name("avails")
    listOfVersionedIdAdapter.toJson(writer, value.avails)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact length: 21 for "GeneratedJsonAdapter(", 20 for the class name, 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("PlaybackRightsAiring").append(')')
  }
}
