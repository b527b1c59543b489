/*
 * Converts Attributes objects to and from JSON with Moshi. Each known key is matched by its
 * position in a fixed option list, and unknown keys are skipped. The adapters for strings,
 * ItemWidth, the nested map and the flag list are obtained from Moshi once, at construction, and
 * both directions reuse them. While reading, fromJson records in a bit mask which defaulted
 * properties were present. If both associatedData and flags appeared, it calls the primary
 * constructor directly. Otherwise it invokes Kotlin's default-arguments constructor by reflection
 * and caches that constructor for later calls.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * The Moshi [JsonAdapter] implementation for [Attributes].
 */
public class AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Attributes>() {
  /**
   * The order of these names fixes the indices that selectName returns: decoration is 0 and flags
   * is 9. Reordering the names means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("decoration", "layout",
      "visibility", "aspectRatio", "mediaAspectRatio", "orientation", "contentType", "itemWidth",
      "associatedData", "flags")

  /**
   * One String adapter serves all seven string properties; the "decoration" argument only labels
   * it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "decoration")

  private val itemWidthAdapter: JsonAdapter<ItemWidth> = moshi.adapter(ItemWidth::class.java,
      emptySet(), "itemWidth")

  private val associatedDataAdapter: JsonAdapter<Map<String, Map<String, String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
      emptySet(), "associatedData")

  private val flagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "flags")

  /**
   * Volatile makes a constructor looked up on one thread visible to other threads. If two threads
   * race, the lookup simply happens again.
   */
  @Volatile
  private var constructorRef: Constructor<Attributes>? = null

  public override fun fromJson(reader: JsonReader): Attributes {
    var decoration: String? = null
    var layout: String? = null
    var visibility: String? = null
    var aspectRatio: String? = null
    var mediaAspectRatio: String? = null
    var orientation: String? = null
    var contentType: String? = null
    var itemWidth: ItemWidth? = null
    var associatedData: Map<String, Map<String, String>>? = null
    var flags: List<String>? = null
    // A cleared bit marks a property that was read; set bits fall back to the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> decoration = stringAdapter.fromJson(reader)
        1 -> layout = stringAdapter.fromJson(reader)
        2 -> visibility = stringAdapter.fromJson(reader)
        3 -> aspectRatio = stringAdapter.fromJson(reader)
        4 -> mediaAspectRatio = stringAdapter.fromJson(reader)
        5 -> orientation = stringAdapter.fromJson(reader)
        6 -> contentType = stringAdapter.fromJson(reader)
        7 -> itemWidth = itemWidthAdapter.fromJson(reader)
        8 -> {
          associatedData = associatedDataAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // An explicit null for flags fails with an error that names the flags property. A
          // missing flags key falls back to its default instead.
          flags = flagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags", "flags",
              reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when bits 8 and 9 were both cleared, that is, when both keys
    // appeared. A null flags value would already have thrown, so flags!! cannot fail here.
    if (mask0 == 0xfffffcff.toInt()) {
      return Attributes(
          decoration = decoration,
          layout = layout,
          visibility = visibility,
          aspectRatio = aspectRatio,
          mediaAspectRatio = mediaAspectRatio,
          orientation = orientation,
          contentType = contentType,
          itemWidth = itemWidth,
          associatedData = associatedData,
          flags = flags!!
      )
    }
    // The constructor is looked up only when constructorRef is empty. Its parameters are the ten
    // properties, followed by the Int mask and the marker.
    val localConstructor: Constructor<Attributes> = this.constructorRef
        ?: Attributes::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, ItemWidth::class.java, Map::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults. Here flags may
    // still be null, and it is then defaulted. The final null fills the marker parameter.
    return localConstructor.newInstance(
        decoration,
        layout,
        visibility,
        aspectRatio,
        mediaAspectRatio,
        orientation,
        contentType,
        itemWidth,
        associatedData,
        flags,
        mask0,
        null
    )
  }

  /**
   * Writes all ten keys in option order, including keys whose values are null.
   */
  public override fun toJson(writer: JsonWriter, value_: Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("decoration")
    stringAdapter.toJson(writer, value_.decoration)
    writer.name("layout")
    stringAdapter.toJson(writer, value_.layout)
    writer.name("visibility")
    stringAdapter.toJson(writer, value_.visibility)
    writer.name("aspectRatio")
    stringAdapter.toJson(writer, value_.aspectRatio)
    writer.name("mediaAspectRatio")
    stringAdapter.toJson(writer, value_.mediaAspectRatio)
    writer.name("orientation")
    stringAdapter.toJson(writer, value_.orientation)
    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("itemWidth")
    itemWidthAdapter.toJson(writer, value_.itemWidth)
    writer.name("associatedData")
    associatedDataAdapter.toJson(writer, value_.associatedData)
    writer.name("flags")
    flagsAdapter.toJson(writer, value_.flags)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Attributes").append(')') }
}
