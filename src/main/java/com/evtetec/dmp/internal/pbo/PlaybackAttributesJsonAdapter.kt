/*
 * Converts PlaybackAttributes to and from a JSON object with nine named fields. fromJson reads the
 * fields in any order through delegate adapters taken from the Moshi instance. For each field it
 * sees, it clears one bit of a mask. If all nine fields arrived, it calls the primary constructor;
 * otherwise it calls the Kotlin defaults constructor, so absent fields take their declared
 * defaults. toJson writes every field in declaration order with the same delegate adapters, and
 * the only mutable state is the cached reflective constructor.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PlaybackAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaybackAttributes>() {
  /**
   * A name's position here is both the index that selectName returns and the bit number cleared in
   * result_mask0, so reordering the names means changing the when branches and the mask constants
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adPartner", "drms", "security",
      "encryptionType", "audioSegmentTypes", "videoSegmentTypes", "videoRanges", "imageAspectRatio",
      "experienceContext")

  /**
   * This one String adapter is shared by adPartner, encryptionType and experienceContext.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adPartner")

  /**
   * This one list adapter is shared by drms, audioSegmentTypes, videoSegmentTypes and videoRanges.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "drms")

  private val playbackSecurityAdapter: JsonAdapter<PlaybackSecurity> =
      moshi.adapter(PlaybackSecurity::class.java, emptySet(), "security")

  /**
   * A boxed Double can hold a JSON null, which is why imageAspectRatio is the one field read
   * without a null check.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "imageAspectRatio")

  @Volatile
  private var constructorRef: Constructor<PlaybackAttributes>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlaybackAttributes").append(')') }

  override fun fromJson(reader: JsonReader): PlaybackAttributes {
    reader.beginObject()
    var result_adPartner: String? = null
    var result_drms: List<String>? = null
    var result_security: PlaybackSecurity? = null
    var result_encryptionType: String? = null
    var result_audioSegmentTypes: List<String>? = null
    var result_videoSegmentTypes: List<String>? = null
    var result_videoRanges: List<String>? = null
    var result_imageAspectRatio: Double? = null
    var result_experienceContext: String? = null
    // The mask starts with all bits set, and bit i (0 to 8) is cleared when field i is read. A
    // repeated name overwrites the earlier value and leaves its bit cleared.
    var result_mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null field throws here rather than falling back to the property
          // default.
          result_adPartner = stringAdapter.fromJson(reader) ?: throw unexpectedNull("adPartner",
              "adPartner", reader)
          result_mask0 = result_mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result_drms = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("drms", "drms",
              reader)
          result_mask0 = result_mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result_security = playbackSecurityAdapter.fromJson(reader) ?: throw unexpectedNull("security",
              "security", reader)
          result_mask0 = result_mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          result_encryptionType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("encryptionType",
              "encryptionType", reader)
          result_mask0 = result_mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          result_audioSegmentTypes = listOfStringAdapter.fromJson(reader) ?:
              throw unexpectedNull("audioSegmentTypes", "audioSegmentTypes", reader)
          result_mask0 = result_mask0 and 0xffffffef.toInt()
        }
        5 -> {
          result_videoSegmentTypes = listOfStringAdapter.fromJson(reader) ?:
              throw unexpectedNull("videoSegmentTypes", "videoSegmentTypes", reader)
          result_mask0 = result_mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          result_videoRanges = listOfStringAdapter.fromJson(reader) ?:
              throw unexpectedNull("videoRanges", "videoRanges", reader)
          result_mask0 = result_mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // An explicit null is accepted and still clears bit 7, so null is passed on instead of
          // the default, which is also null.
          result_imageAspectRatio = nullableDoubleAdapter.fromJson(reader)
          result_mask0 = result_mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          result_experienceContext = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("experienceContext", "experienceContext", reader)
          result_mask0 = result_mask0 and 0xfffffeff.toInt()
        }
        else -> { }
      }
    }
    reader.endObject()
    // 0xfffffe00 has the low nine bits clear, meaning every field was present. Example: JSON with
    // only drms and security leaves 0xfffffff9, so the else path runs and the other seven fields
    // take their defaults.
    return if (result_mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      PlaybackAttributes(
          adPartner = result_adPartner as  String,
          drms = result_drms as  List<String>,
          security = result_security as  PlaybackSecurity,
          encryptionType = result_encryptionType as  String,
          audioSegmentTypes = result_audioSegmentTypes as  List<String>,
          videoSegmentTypes = result_videoSegmentTypes as  List<String>,
          videoRanges = result_videoRanges as  List<String>,
          imageAspectRatio = result_imageAspectRatio,
          experienceContext = result_experienceContext as  String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlaybackAttributes> = this.constructorRef ?:
          PlaybackAttributes::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, PlaybackSecurity::class.java, String::class.java, List::class.java,
          List::class.java, List::class.java, Double::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The mask is passed unchanged. For each parameter whose bit is still set, the defaults
      // constructor ignores the null argument and uses the declared default. The upper 23 set bits
      // match no parameter.
      localConstructor.newInstance(
          result_adPartner,
          result_drms,
          result_security,
          result_encryptionType,
          result_audioSegmentTypes,
          result_videoSegmentTypes,
          result_videoRanges,
          result_imageAspectRatio,
          result_experienceContext,
          result_mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlaybackAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are written every time, in declaration order, even when a value equals its
    // default.
    writer.beginObject()
    writer.name("adPartner")
    stringAdapter.toJson(writer, value_.adPartner)
    writer.name("drms")
    listOfStringAdapter.toJson(writer, value_.drms)
    writer.name("security")
    playbackSecurityAdapter.toJson(writer, value_.security)
    writer.name("encryptionType")
    stringAdapter.toJson(writer, value_.encryptionType)
    writer.name("audioSegmentTypes")
    listOfStringAdapter.toJson(writer, value_.audioSegmentTypes)
    writer.name("videoSegmentTypes")
    listOfStringAdapter.toJson(writer, value_.videoSegmentTypes)
    writer.name("videoRanges")
    listOfStringAdapter.toJson(writer, value_.videoRanges)
    writer.name("imageAspectRatio")
    nullableDoubleAdapter.toJson(writer, value_.imageAspectRatio)
    writer.name("experienceContext")
    stringAdapter.toJson(writer, value_.experienceContext)
    writer.endObject()
  }
}
