/*
 * Reads and writes Body as a JSON object with the keys plaintext, behaviors, links and styling,
 * each handed to an adapter from the shared Moshi instance. No field rejects JSON null. Only links
 * and styling clear bits in the presence mask. When both appeared, the plain constructor builds
 * the result; otherwise the cached reflective defaults constructor lets Body fill whichever of
 * them is missing. Writing emits the four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes
import unnamed.PlaintextBehavior

class BodyJsonAdapter(moshi: Moshi) : JsonAdapter<Body>() {
  /**
   * The position of each key here is the index that the when branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "behaviors", "links", "styling")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "plaintext")

  private val listOfPlaintextBehaviorAdapter:
      JsonAdapter<List<PlaintextBehavior>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, PlaintextBehavior::class.java),
      emptySet(), "behaviors")

  private val listOfLinkAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Link::class.java),
      emptySet(), "links")

  private val listOfFormattedTextSpanStyleAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      FormattedTextSpanStyle::class.java), emptySet(), "styling")

  @Volatile
  private var constructorCache: Constructor<Body>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Body)"

  override fun fromJson(reader: JsonReader): Body? {
    var plaintext: String? = null
    var behaviors: List<PlaintextBehavior>? = null
    var links: List<Link>? = null
    var styling: List<FormattedTextSpanStyle>? = null
    // A bit is cleared for each property with a default value that was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unmatched keys are skipped together with their values rather than failing the read.
          reader.skipName()
          reader.skipValue()
        }
        // plaintext accepts null, so an explicit JSON null and an absent key both leave it null.
        0 -> plaintext = nullableStringAdapter.fromJson(reader)
        // behaviors clears no mask bit, so reading it never changes which constructor runs.
        1 -> behaviors = listOfPlaintextBehaviorAdapter.fromJson(reader)
        2 -> {
          links = listOfLinkAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
          styling = listOfFormattedTextSpanStyleAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 means bits 2 and 3 were cleared: both the links and styling keys appeared, even
    // if their values were null.
    return if (mask0 == 0xfffffff3.toInt()) {
      Body(
          plaintext = plaintext,
          behaviors = behaviors,
          links = links,
          styling = styling
      )
    } else {
      // Otherwise the mask goes to the synthetic constructor. For example, if only links is
      // present the mask is 0xfffffffb, and bit 3 stays set so styling takes Body's default.
      val localConstructor: Constructor<Body> = this.constructorCache ?:
          Body::class.java.getDeclaredConstructor(
	      String::class.java, 
	      List::class.java, 
	      List::class.java, 
	      List::class.java,
          Int::class.javaPrimitiveType!!, 
	      JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      localConstructor.newInstance(
          plaintext,
          behaviors,
          links,
          styling,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Body?) {
    // Null is rejected through NullChecks; callers needing nullable output must wrap the adapter
    // with nullSafe().
    if (value == null) {
      NullChecks.failOnNull(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("plaintext")
    nullableStringAdapter.toJson(writer, value.plaintext)
    writer.name("behaviors")
    listOfPlaintextBehaviorAdapter.toJson(writer, value.behaviors)
    writer.name("links")
    listOfLinkAdapter.toJson(writer, value.links)
    writer.name("styling")
    listOfFormattedTextSpanStyleAdapter.toJson(writer, value.styling)
    writer.endObject()
  }
}
