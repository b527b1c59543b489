/*
 * Reads and writes MediaPayloadStreamV5 as JSON with Moshi, handing each property to an adapter
 * obtained from the Moshi instance. fromJson tracks which of the six properties appeared in a bit
 * mask. When all appeared, it calls the primary constructor; otherwise it calls Kotlin's defaults
 * constructor through cached reflection, so absent properties take their declared defaults. toJson
 * writes all six names in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes
import java.lang.reflect.Constructor

class MediaPayloadStreamV5JsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaPayloadStreamV5>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("complete", "slide", "attributes",
      "variants", "renditions", "qosDecisions")

  /**
   * Shared by complete and slide, which have the same type.
   */
  private val nullableListOfPrioritizedUrlAdapter: JsonAdapter<List<PrioritizedUrl>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, PrioritizedUrl::class.java), emptySet(),
      "complete")

  private val nullablePlaybackAttributesAdapter: JsonAdapter<PlaybackAttributes?> =
      moshi.adapter(PlaybackAttributes::class.java, emptySet(), "attributes")

  private val listOfPlaybackVariantAdapter: JsonAdapter<List<PlaybackVariant>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, PlaybackVariant::class.java), emptySet(),
      "variants")

  private val playbackRenditionsAdapter: JsonAdapter<PlaybackRenditions> =
      moshi.adapter(PlaybackRenditions::class.java, emptySet(), "renditions")

  private val nullableQosDecisionsResponseAdapter: JsonAdapter<QosDecisionsResponse?> =
      moshi.adapter(QosDecisionsResponse::class.java, emptySet(), "qosDecisions")

  /**
   * Reflective lookup of the defaults constructor, done on the first partial object and then
   * reused; volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<MediaPayloadStreamV5>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MediaPayloadStreamV5)"

  override fun fromJson(reader: JsonReader): MediaPayloadStreamV5 {
    var complete: List<PrioritizedUrl>? = null
    var slide: List<PrioritizedUrl>? = null
    var attributes: PlaybackAttributes? = null
    var variants: List<PlaybackVariant>? = null
    var renditions: PlaybackRenditions? = null
    var qosDecisions: QosDecisionsResponse? = null
    // All bits set; each property read clears its own bit, bit 0 for complete up to bit 5 for
    // qosDecisions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names outside the options are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          complete = nullableListOfPrioritizedUrlAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          slide = nullableListOfPrioritizedUrlAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          attributes = nullablePlaybackAttributesAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          variants = listOfPlaybackVariantAdapter.fromJson(reader)
          // An explicit JSON null is rejected for these non-null properties, while an absent key
          // falls back to the default.
          if (variants == null) {
            throw unnamed.JsonExceptions.missingProperty("variants", "variants", reader)
          }
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          renditions = playbackRenditionsAdapter.fromJson(reader)
          if (renditions == null) {
            throw unnamed.JsonExceptions.missingProperty("renditions", "renditions", reader)
          }
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          qosDecisions = nullableQosDecisionsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, so every key was present; if only slide is missing,
    // mask0 is -62 and the else branch runs.
    if (mask0 == -64) {
      return MediaPayloadStreamV5(
        complete = complete,
        slide = slide,
        attributes = attributes,
        variants = variants!!,
        renditions = renditions!!,
        qosDecisions = qosDecisions
      )
    } else {
      // Some properties were absent: use the defaults constructor with the mask of missing ones.
      val localConstructor: Constructor<MediaPayloadStreamV5> = this.constructorRef ?:
          MediaPayloadStreamV5::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          PlaybackAttributes::class.java, List::class.java, PlaybackRenditions::class.java, QosDecisionsResponse::class.java,
          Int::class.javaPrimitiveType, unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Set bits tell the constructor which arguments to replace with defaults, so nulls passed
      // for absent variants or renditions are not used; the final null fills the marker parameter.
      return localConstructor.newInstance(
        complete,
        slide,
        attributes,
        variants,
        renditions,
        qosDecisions,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaPayloadStreamV5?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("complete")
    nullableListOfPrioritizedUrlAdapter.toJson(writer, value_.complete)
    writer.name("slide")
    nullableListOfPrioritizedUrlAdapter.toJson(writer, value_.slide)
    writer.name("attributes")
    nullablePlaybackAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("variants")
    listOfPlaybackVariantAdapter.toJson(writer, value_.variants)
    writer.name("renditions")
    playbackRenditionsAdapter.toJson(writer, value_.renditions)
    writer.name("qosDecisions")
    nullableQosDecisionsResponseAdapter.toJson(writer, value_.qosDecisions)
    writer.endObject()
  }
}
