/*
 * Converts PlaybackAttributes to and from a JSON object, handing each value to a Moshi adapter
 * fetched once per type. Reading stores the nine values in locals and clears one bit of an int
 * mask for each key seen. It then calls the primary constructor if every key appeared, or else
 * Kotlin's defaults constructor so that absent keys take their declared defaults. Writing emits
 * all nine names in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class PlaybackAttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaybackAttributes>() {
  /**
   * selectName returns a name's position in this list, so this order fixes the numbers matched in
   * fromJson; changing one without the other swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adPartner", "drms", "security",
      "encryptionType", "audioSegmentTypes", "videoSegmentTypes", "videoRanges",
      "imageAspectRatio", "experienceContext")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adPartner")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "drms")

  private val playbackSecurityAdapter: JsonAdapter<PlaybackSecurity> =
      moshi.adapter(PlaybackSecurity::class.java, emptySet(), "security")

  /**
   * Uses the boxed Double type so a JSON null reads back as null rather than failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "imageAspectRatio")

  @Volatile
  private var constructorRef: Constructor<PlaybackAttributes>? = null

  public override fun fromJson(reader: JsonReader): PlaybackAttributes {
    var adPartner: String? = null
    var drms: List<String>? = null
    var security: PlaybackSecurity? = null
    var encryptionType: String? = null
    var audioSegmentTypes: List<String>? = null
    var videoSegmentTypes: List<String>? = null
    var videoRanges: List<String>? = null
    var imageAspectRatio: Double? = null
    var experienceContext: String? = null
    // Starts with every bit set; cases 0 to 8 clear bits 0 to 8, so a bit still set afterwards
    // marks that parameter as absent.
    var mask: Int = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a non-null property throws from unexpectedNull rather than taking
            // the default; a repeated key overwrites the earlier value.
            adPartner = stringAdapter.fromJson(reader) ?: throw
                unexpectedNull("adPartner", "adPartner", reader)
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            drms = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("drms", "drms",
                reader)
            mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
            security = playbackSecurityAdapter.fromJson(reader) ?: throw
                unexpectedNull("security", "security", reader)
            mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
            encryptionType = stringAdapter.fromJson(reader) ?: throw
                unexpectedNull("encryptionType", "encryptionType", reader)
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
            audioSegmentTypes = listOfStringAdapter.fromJson(reader) ?: throw
                unexpectedNull("audioSegmentTypes", "audioSegmentTypes", reader)
            mask = mask and 0xffffffef.toInt()
        }
        5 -> {
            videoSegmentTypes = listOfStringAdapter.fromJson(reader) ?: throw
                unexpectedNull("videoSegmentTypes", "videoSegmentTypes", reader)
            mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
            videoRanges = listOfStringAdapter.fromJson(reader) ?: throw
                unexpectedNull("videoRanges", "videoRanges", reader)
            mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
            // Null is accepted here and still clears bit 7, so an explicit null counts as present.
            imageAspectRatio = nullableDoubleAdapter.fromJson(reader)
            mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
            experienceContext = stringAdapter.fromJson(reader) ?: throw
                unexpectedNull("experienceContext", "experienceContext", reader)
            mask = mask and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is the start mask with only the low nine bits cleared, reached just when every
    // key appeared; each such local then holds a non-null value, so the !! casts cannot fail.
    if (mask == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PlaybackAttributes(
          adPartner = adPartner!!,
          drms = drms!!,
          security = security!!,
          encryptionType = encryptionType!!,
          audioSegmentTypes = audioSegmentTypes!!,
          videoSegmentTypes = videoSegmentTypes!!,
          videoRanges = videoRanges!!,
          imageAspectRatio = imageAspectRatio,
          experienceContext = experienceContext!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlaybackAttributes> = this.constructorRef ?:
          PlaybackAttributes::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, PlaybackSecurity::class.java, String::class.java, List::class.java,
          List::class.java, List::class.java, Double::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: JSON holding only adPartner and drms leaves mask 0xfffffffc, so those two values
      // are used and the seven parameters whose bits remain set get their defaults, whatever nulls
      // are passed for them.
      return localConstructor.newInstance(
          adPartner,
          drms,
          security,
          encryptionType,
          audioSegmentTypes,
          videoSegmentTypes,
          videoRanges,
          imageAspectRatio,
          experienceContext,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null; names follow the same order as options,
   * with empty strings and lists included.
   */
  public override fun toJson(writer: JsonWriter, value_: PlaybackAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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

  /**
   * Names the adapter by its target type; 40 is just the builder's starting capacity.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlaybackAttributes").append(')') }
}
