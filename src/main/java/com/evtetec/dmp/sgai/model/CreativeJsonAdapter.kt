/*
 * Converts Creative to and from JSON with Moshi, delegating each field to a nullable adapter
 * obtained once at construction. fromJson records in a bit mask which of the eight keys appeared,
 * then builds the object either through the normal constructor or, when any key was absent,
 * through a default-filling constructor found by reflection and cached. toJson writes all eight
 * keys in a fixed order.
 */
package com.evtetec.dmp.sgai.model

import com.evtetec.dmp.sgai.util.RawJsonString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

@Suppress("Unused")
public class CreativeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Creative>() {
  /**
   * Index order here must match the when branches in fromJson and the bit assigned to each field
   * there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sub-class", "format", "dml", "assets", "video",
      "videos", "tracking-events")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableRawJsonStringAdapter: JsonAdapter<RawJsonString?> = moshi.adapter(RawJsonString::class.java,
      emptySet(), "dml")

  private val nullableListOfCreativeAssetAdapter: JsonAdapter<List<CreativeAsset>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      CreativeAsset::class.java), emptySet(), "assets")

  private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java, emptySet(),
      "video")

  private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      Video::class.java), emptySet(), "videos")

  private val nullableListOfTrackingAdapter: JsonAdapter<List<Tracking>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      Tracking::class.java), emptySet(), "trackings")

  /**
   * Cached reflective constructor; volatile so a lookup made on one thread is visible to others,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Creative>? = null

  @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override fun fromJson(reader: JsonReader): Creative {
    var id: String? = null
    var sub_class: String? = null
    var format: String? = null
    var dml: RawJsonString? = null
    var assets: List<CreativeAsset>? = null
    var video: Video? = null
    var videos: List<Video>? = null
    var trackings: List<Tracking>? = null
    reader.beginObject()
    // Starts with all bits set; each field read clears its own bit, so a bit still set later means
    // that key never appeared, while a present key holding null still clears its bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          sub_class = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          format = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          dml = nullableRawJsonStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          assets = nullableListOfCreativeAssetAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          video = nullableVideoAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          videos = nullableListOfVideoAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          trackings = nullableListOfTrackingAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // Only when all eight low bits are cleared, leaving 0xffffff00, was every key present; for
    // example, JSON holding only id and dml leaves mask0 as 0xfffffff6, which takes the else
    // branch.
    if (mask0 == 0xffffff00.toInt()) {
      return Creative(
          id = id,
          subClass = sub_class,
          format = format,
          dml = dml,
          assets = assets,
          video = video,
          videos = videos,
          trackings = trackings
      )
    } else {
      // The lookup expects a constructor taking the eight field types, an int mask and the marker
      // type; it is resolved on first need and stored in constructorRef for later calls.
      val localConstructor: Constructor<Creative> = this.constructorRef ?:
          Creative::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, RawJsonString::class.java, List::class.java,
          Video::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to replace with their defaults, all null
      // in Creative, so absent keys read as null; the final null fills the marker slot.
      return localConstructor.newInstance(
          id,
          sub_class,
          format,
          dml,
          assets,
          video,
          videos,
          trackings,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Creative?) {
    // Refuses a null Creative; the eight fields themselves go to their nullable adapters, nulls
    // included.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("sub-class")
    nullableStringAdapter.toJson(writer, value_.subClass)
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("dml")
    nullableRawJsonStringAdapter.toJson(writer, value_.dml)
    writer.name("assets")
    nullableListOfCreativeAssetAdapter.toJson(writer, value_.assets)
    writer.name("video")
    nullableVideoAdapter.toJson(writer, value_.video)
    writer.name("videos")
    nullableListOfVideoAdapter.toJson(writer, value_.videos)
    writer.name("tracking-events")
    nullableListOfTrackingAdapter.toJson(writer, value_.trackings)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Creative").append(')') }
}
