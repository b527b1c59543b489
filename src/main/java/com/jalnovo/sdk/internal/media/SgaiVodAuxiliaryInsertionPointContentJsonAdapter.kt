/*
 * Converts between JSON objects and SgaiVodAuxiliaryInsertionPointContent using one child adapter
 * per property, all obtained from the Moshi instance when the adapter is built. fromJson walks the
 * object's keys, records each value and clears that key's bit in a mask. When all ten keys
 * appeared, it calls the constructor directly. Otherwise it calls the defaults constructor by
 * reflection with the mask, so absent keys get their declared defaults. toJson writes all ten keys
 * in declaration order.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SgaiVodAuxiliaryInsertionPointContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SgaiVodAuxiliaryInsertionPointContent>() {
  /**
   * Key positions here are the indices selectName returns, the when branch numbers in fromJson and
   * the mask bit each key clears, so reordering or adding a key must change all three together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "subtype", "path", "duration", "playoutRequired", "visuals", "actions", "auxId", "audio", "subtitle")

  private val insertionPointContentTypeAdapter: JsonAdapter<InsertionPointContentType> =
      moshi.adapter(InsertionPointContentType::class.java, emptySet(), "type")

  private val nullableInsertionPointContentSubtypeAdapter: JsonAdapter<InsertionPointContentSubtype?> =
      moshi.adapter(InsertionPointContentSubtype::class.java, emptySet(), "subtype")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null is read as a null duration instead
   * of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "playoutRequired")

  private val nullableListOfInsertionPointVisualElementAdapter:
      JsonAdapter<List<InsertionPointVisualElement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InsertionPointVisualElement::class.java), emptySet(), "visuals")

  private val nullableListOfInsertionPointActionAdapter:
      JsonAdapter<List<InsertionPointAction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InsertionPointAction::class.java), emptySet(), "actions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "auxId")

  private val nullableListOfAudioRenditionAdapter: JsonAdapter<List<AudioRendition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AudioRendition::class.java), emptySet(), "audio")

  private val nullableListOfSubtitleRenditionAdapter: JsonAdapter<List<SubtitleRendition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SubtitleRendition::class.java), emptySet(), "subtitle")

  @Volatile
  private var constructorRef: Constructor<SgaiVodAuxiliaryInsertionPointContent>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("SgaiVodAuxiliaryInsertionPointContent").append(')') }

  override fun fromJson(reader: JsonReader): SgaiVodAuxiliaryInsertionPointContent {
    // Starts as false rather than null because the reflective call passes it to a primitive
    // boolean parameter, which would reject null even when the default ends up being used.
    var playoutRequired: Boolean? = false
    reader.beginObject()
    var type: InsertionPointContentType? = null
    var subtype: InsertionPointContentSubtype? = null
    var path: String? = null
    var duration: Int? = null
    var visuals: List<InsertionPointVisualElement>? = null
    var actions: List<InsertionPointAction>? = null
    var auxId: String? = null
    var audio: List<AudioRendition>? = null
    var subtitle: List<SubtitleRendition>? = null
    // Bit i stays set until the key at options index i is read; all 32 bits start set, and only
    // the low ten are ever cleared.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for type, path or playoutRequired is rejected with an error naming the
          // key, since those properties are non-null.
          val typeNonNull: InsertionPointContentType = insertionPointContentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          type = typeNonNull
          // Clears bit 0; for example, after reading only type and path, mask is 0xfffffffa.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          subtype = nullableInsertionPointContentSubtypeAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          playoutRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playoutRequired", "playoutRequired", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          visuals = nullableListOfInsertionPointVisualElementAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          actions = nullableListOfInsertionPointActionAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          auxId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          audio = nullableListOfAudioRenditionAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          subtitle = nullableListOfSubtitleRenditionAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 9 are all cleared, meaning every key was present, so each !! below
    // holds because those three keys went through throwing branches; a repeated key keeps its last
    // value.
    if (mask == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SgaiVodAuxiliaryInsertionPointContent(
          type = type!!,
          subtype = subtype,
          path = path!!,
          duration = duration,
          playoutRequired = playoutRequired!!,
          visuals = visuals,
          actions = actions,
          auxId = auxId,
          audio = audio,
          subtitle = subtitle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      val localConstructor: Constructor<SgaiVodAuxiliaryInsertionPointContent> =
          this.constructorRef ?:
          SgaiVodAuxiliaryInsertionPointContent::class.java.getDeclaredConstructor(InsertionPointContentType::class.java, InsertionPointContentSubtype::class.java, String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType, List::class.java, List::class.java, String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to ignore: for JSON holding only
      // path, mask 0xfffffffb keeps path and replaces the other nine with their defaults, so type
      // becomes AUXILIARY_CONTENT; the trailing null fills the marker parameter.
      return localConstructor.newInstance(type, subtype, path, duration, playoutRequired, visuals,
          actions, auxId, audio, subtitle, mask, null)
    }
  }

  /**
   * Writes every property, nullable ones through their nullable adapters, so the output uses the
   * same ten keys that fromJson recognises.
   */
  override fun toJson(writer: JsonWriter, value_: SgaiVodAuxiliaryInsertionPointContent?) {
    // Only a non-null value can be written; a null value throws instead of producing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    insertionPointContentTypeAdapter.toJson(writer, value_.type)
    writer.name("subtype")
    nullableInsertionPointContentSubtypeAdapter.toJson(writer, value_.subtype)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("playoutRequired")
    booleanAdapter.toJson(writer, value_.playoutRequired)
    writer.name("visuals")
    nullableListOfInsertionPointVisualElementAdapter.toJson(writer, value_.visuals)
    writer.name("actions")
    nullableListOfInsertionPointActionAdapter.toJson(writer, value_.actions)
    writer.name("auxId")
    nullableStringAdapter.toJson(writer, value_.auxId)
    writer.name("audio")
    nullableListOfAudioRenditionAdapter.toJson(writer, value_.audio)
    writer.name("subtitle")
    nullableListOfSubtitleRenditionAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }
}
