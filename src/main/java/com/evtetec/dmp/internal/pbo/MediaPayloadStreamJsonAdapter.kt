/*
 * Converts MediaPayloadStream to and from a JSON object with Moshi, handing each of the ten
 * properties to its own adapter, built once from the Moshi instance. fromJson reads keys in any
 * order and records which ones were present in a bit mask. When all ten keys appeared, it calls
 * the plain constructor. Otherwise it calls the Kotlin defaults constructor, which it finds by
 * reflection and caches. toJson writes the ten names in declaration order.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class MediaPayloadStreamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaPayloadStream>() {
  /**
   * The order of these names is what selectName in fromJson depends on: position 0 is sources and
   * position 9 is playbackRights, and each position also picks the mask bit that is cleared for
   * that key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sources", "attributes",
      "variants", "renditions", "qosDecisions", "streamingType", "insertion", "editorial",
      "adsQos", "playbackRights")

  /**
   * The list adapters are built from a parameterized List type, so their elements are decoded as
   * SourceInfo, PlaybackVariant or Editorial.
   */
  private val listOfSourceInfoAdapter: JsonAdapter<List<SourceInfo>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      SourceInfo::class.java), emptySet(), "sources")

  private val nullablePlaybackAttributesAdapter: JsonAdapter<PlaybackAttributes?> =
      moshi.adapter(PlaybackAttributes::class.java, emptySet(), "attributes")

  private val listOfPlaybackVariantAdapter: JsonAdapter<List<PlaybackVariant>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, PlaybackVariant::class.java),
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
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Editorial::class.java),
      emptySet(), "editorial")

  private val adsQosAdapter: JsonAdapter<AdsQos> = moshi.adapter(AdsQos::class.java, emptySet(),
      "adsQos")

  private val nullableMediaPlaybackRightsAdapter: JsonAdapter<MediaPlaybackRights?> =
      moshi.adapter(MediaPlaybackRights::class.java, emptySet(), "playbackRights")

  @Volatile
  private var constructorRef: Constructor<MediaPayloadStream>? = null

  override fun fromJson(reader: JsonReader): MediaPayloadStream {
    reader.beginObject()
    // Starts with every bit set, and each key that is read clears its bit. A bit still set tells
    // the defaults constructor to use that property's default. Bits 0 through 9 map to the ten
    // properties in declaration order.
    var mask0 = -1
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
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A non-null property given an explicit JSON null throws instead of falling back to
            // the default; only an absent key gets the default.
            sources = listOfSourceInfoAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("sources", "sources", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            // A nullable property keeps an explicit null: its bit is still cleared, so the default
            // is not applied.
            attributes = nullablePlaybackAttributesAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            variants = listOfPlaybackVariantAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("variants", "variants", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            renditions = playbackRenditionsAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("renditions", "renditions", reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            qosDecisions = nullableQosDecisionsResponseAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            streamingType = streamingTypeAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("streamingType", "streamingType", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            insertion = nullableInsertionAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            editorial = nullableListOfEditorialAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            adsQos = adsQosAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adsQos",
                "adsQos", reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            playbackRights = nullableMediaPlaybackRightsAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
             // Unknown name, skip it.
            reader.skipName()
            // Unknown keys and their values are consumed and dropped, so extra fields do not make
            // parsing fail.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is the mask with the low ten bits cleared. It means every key was seen and every
    // non-null local was assigned, which is why the !! casts cannot fail here. Example: an object
    // holding only sources gives 0xfffffffe and takes the else branch.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MediaPayloadStream(
          sources = sources!!,
          attributes = attributes,
          variants = variants!!,
          renditions = renditions!!,
          qosDecisions = qosDecisions,
          streamingType = streamingType!!,
          insertion = insertion,
          editorial = editorial,
          adsQos = adsQos!!,
          playbackRights = playbackRights
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<MediaPayloadStream>? = constructorRef
      if (localConstructor == null) {
        // This parameter list must match the Kotlin defaults constructor: the ten property types,
        // an int mask and the marker type. Any change to MediaPayloadStream's properties must be
        // copied here and into options.
        localConstructor = MediaPayloadStream::class.java.getDeclaredConstructor(
            List::class.java, PlaybackAttributes::class.java, List::class.java,
            PlaybackRenditions::class.java, QosDecisionsResponse::class.java,
            StreamingType::class.java, Insertion::class.java, List::class.java, AdsQos::class.java,
            MediaPlaybackRights::class.java, Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Absent non-null properties are passed as null here. Their mask bits are still set, so the
      // constructor puts in their defaults. The trailing null fills the marker parameter.
      return localConstructor!!.newInstance(
          sources,
          attributes,
          variants,
          renditions,
          qosDecisions,
          streamingType,
          insertion,
          editorial,
          adsQos,
          playbackRights,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaPayloadStream?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, null ones included; whether a name with a null value shows up in
    // the output depends on the writer's serializeNulls setting.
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

  /**
   * Returns a fixed label naming the target type.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("MediaPayloadStream").append(')')
  }
}
