/*
 * Converts MediaPayloadStream to and from JSON with Moshi, passing each of the ten properties to
 * its own adapter, which is resolved once from the Moshi instance at construction. Reading walks
 * the object's names, matches each against a fixed option table and keeps the last decoded value
 * for each property. Writing emits every property under its name in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MediaPayloadStreamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaPayloadStream>() {
  /**
   * selectName returns a name's position in this table, so 0 is sources and 9 is playbackRights;
   * inserting or reordering a name shifts every index branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sources", "attributes",
      "variants", "renditions", "qosDecisions", "streamingType", "insertion", "editorial",
      "adsQos", "playbackRights")

  /**
   * The list type is built with Types.newParameterizedType so Moshi resolves an adapter for
   * SourceInfo elements rather than for a raw List.
   */
  private val listOfSourceInfoAdapter: JsonAdapter<List<SourceInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SourceInfo::class.java),
      emptySet(), "sources")

  /**
   * Adapters typed as nullable back properties where a JSON null is kept as Kotlin null instead of
   * being rejected.
   */
  private val nullablePlaybackAttributesAdapter: JsonAdapter<PlaybackAttributes?> =
      moshi.adapter(PlaybackAttributes::class.java, emptySet(), "attributes")

  private val listOfPlaybackVariantAdapter: JsonAdapter<List<PlaybackVariant>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaybackVariant::class.java),
      emptySet(), "variants")

  private val playbackRenditionsAdapter: JsonAdapter<PlaybackRenditions> =
      moshi.adapter(PlaybackRenditions::class.java, emptySet(), "renditions")

  private val nullableQosDecisionsResponseAdapter: JsonAdapter<QosDecisionsResponse?> =
      moshi.adapter(QosDecisionsResponse::class.java, emptySet(), "qosDecisions")

  private val streamingTypeAdapter: JsonAdapter<StreamingType> =
      moshi.adapter(StreamingType::class.java, emptySet(), "streamingType")

  private val nullableInsertionAdapter: JsonAdapter<Insertion?> =
      moshi.adapter(Insertion::class.java, emptySet(), "insertion")

  private val nullableListOfEditorialAdapter: JsonAdapter<List<Editorial>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Editorial::class.java), emptySet(), "editorial")

  private val adsQosAdapter: JsonAdapter<AdsQos> = moshi.adapter(AdsQos::class.java, emptySet(),
      "adsQos")

  private val nullableMediaPlaybackRightsAdapter: JsonAdapter<MediaPlaybackRights?> =
      moshi.adapter(MediaPlaybackRights::class.java, emptySet(), "playbackRights")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MediaPayloadStream").append(')')
    }

  /**
   * Each local starts as null, meaning the key was not seen; after the loop, null for a
   * non-nullable property becomes its default. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): com.jalnovo.sdk.internal.media.MediaPayloadStream {
    var sources: List<SourceInfo>? = null
    var attributes: PlaybackAttributes? = null
    var variants: List<PlaybackVariant>? = null
    var renditions: PlaybackRenditions? = null
    var qosDecisions: QosDecisionsResponse? = null
    var streamingType: StreamingType? = null
    var insertion: Insertion? = null
    var editorial: List<Editorial>? = null
    var adsQos: AdsQos? = null
    var playbackRights: MediaPlaybackRights? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"streamingType": ..., "foo": 1} the names match index 5 and then -1, so foo
      // is discarded and the other nine properties take their defaults or null.
      when (reader.selectName(options)) {
        0 -> {
          // An absent key yields an empty list, but an explicit null is rejected with the
          // exception built by Util.unexpectedNull, which names the property and the reader's
          // position.
          sources = listOfSourceInfoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sources", "sources", reader)
        }

        1 -> {
          // Here an absent key and an explicit null give the same result: attributes stays null.
          attributes = nullablePlaybackAttributesAdapter.fromJson(reader)
        }

        2 -> {
          variants = listOfPlaybackVariantAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("variants", "variants", reader)
        }

        3 -> {
          renditions = playbackRenditionsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("renditions", "renditions", reader)
        }

        4 -> {
          qosDecisions = nullableQosDecisionsResponseAdapter.fromJson(reader)
        }

        5 -> {
          // Omitting streamingType gives VOD, while "streamingType": null fails.
          streamingType = streamingTypeAdapter.fromJson(reader) ?:
              throw
              Util.unexpectedNull("streamingType", "streamingType", reader)
        }

        6 -> {
          insertion = nullableInsertionAdapter.fromJson(reader)
        }

        7 -> {
          // editorial stays null when absent or null, unlike variants, which falls back to an
          // empty list.
          editorial = nullableListOfEditorialAdapter.fromJson(reader)
        }

        8 -> {
          // adsQos defaults to AdsQos() when missing, but an explicit null throws.
          adsQos = adsQosAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("adsQos", "adsQos", reader)
        }

        9 -> {
          playbackRights = nullableMediaPlaybackRightsAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the caller's reader continues after this object.
    reader.endObject()
    // Absent properties fall back to the constructor defaults.
    return MediaPayloadStream(
        sources = sources ?: emptyList(),
        attributes = attributes,
        variants = variants ?: emptyList(),
        renditions = renditions ?: com.jalnovo.sdk.internal.media.PlaybackRenditions(),
        qosDecisions = qosDecisions,
        streamingType = streamingType ?: com.jalnovo.sdk.internal.media.StreamingType.VOD,
        insertion = insertion,
        editorial = editorial,
        adsQos = adsQos ?: com.jalnovo.sdk.internal.media.AdsQos(),
        playbackRights = playbackRights
    )
  }

  /**
   * Writes all ten names on every call, in table order, whether or not they were present when
   * read. Nullable properties reach their adapters as null. A null value_ is refused with a
   * NullPointerException, so callers that need null support wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: com.jalnovo.sdk.internal.media.MediaPayloadStream?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sources")
    listOfSourceInfoAdapter.toJson(writer, value_.sources)
    writer.name("attributes")
    nullablePlaybackAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("variants")
    listOfPlaybackVariantAdapter.toJson(writer, value_.variants)
    writer.name("renditions")
    playbackRenditionsAdapter.toJson(writer, value_.renditions)
    writer.name("qosDecisions")
    nullableQosDecisionsResponseAdapter.toJson(writer, value_.qosDecisions)
    writer.name("streamingType")
    streamingTypeAdapter.toJson(writer, value_.streamingType)
    writer.name("insertion")
    nullableInsertionAdapter.toJson(writer, value_.insertion)
    writer.name("editorial")
    nullableListOfEditorialAdapter.toJson(writer, value_.editorial)
    writer.name("adsQos")
    adsQosAdapter.toJson(writer, value_.adsQos)
    writer.name("playbackRights")
    nullableMediaPlaybackRightsAdapter.toJson(writer, value_.playbackRights)
    writer.endObject()
  }
}
