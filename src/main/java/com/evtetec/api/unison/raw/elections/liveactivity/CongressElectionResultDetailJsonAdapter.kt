/*
 * Converts between JSON objects and CongressElectionResultDetail values for Moshi, handing each
 * property to a per-type adapter taken from the Moshi instance at construction. fromJson reads the
 * eight properties into nullable locals and uses an int bitmask to track whether bottomText was
 * seen, since it is the one property with a Kotlin default. It then calls the constructor
 * directly, or calls the cached synthetic defaults constructor through reflection. leadingText and
 * trailingParagraphs are required and the rest accept null.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * [JsonAdapter] implementation for [CongressElectionResultDetail].
 */
public class CongressElectionResultDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CongressElectionResultDetail>() {
  /**
   * The position of each name here is the index that selectName returns and that fromJson's when
   * branches match: leadingText is 0 and showRunoff is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("leadingText", "showCheck",
      "checkStyle", "trailingParagraphs", "progressBar", "bottomText", "leadingBadge",
      "showRunoff")

  private val leadingTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "leadingText")

  /**
   * Shared by showCheck and showRunoff because both are nullable boxed Booleans.
   */
  private val showCheckAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showCheck")

  private val checkStyleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "checkStyle")

  private val trailingParagraphsAdapter: JsonAdapter<List<Paragraph>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Paragraph::class.java), emptySet(),
      "trailingParagraphs")

  private val progressBarAdapter: JsonAdapter<ProgressBar?> = moshi.adapter(ProgressBar::class.java,
      emptySet(), "progressBar")

  private val leadingBadgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java,
      emptySet(), "leadingBadge")

  @Volatile
  private var cachedConstructor: Constructor<CongressElectionResultDetail>? = null

  public override fun fromJson(reader: JsonReader): CongressElectionResultDetail {
    var localLeadingText: String? = null
    var localShowCheck: Boolean? = null
    var localCheckStyle: String? = null
    var localTrailingParagraphs: List<Paragraph>? = null
    var localProgressBar: ProgressBar? = null
    var localBottomText: String? = null
    var localLeadingBadge: Badge? = null
    var localShowRunoff: Boolean? = null
    // Starts with every bit set. Bit 5 stands for bottomText, the sixth constructor parameter, and
    // is cleared when that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier local. A repeated bottomText clears the
      // same bit again and has no further effect.
      when (reader.selectName(options)) {
        0 -> localLeadingText = leadingTextAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("leadingText", "leadingText", reader)
        1 -> localShowCheck = showCheckAdapter.fromJson(reader)
        2 -> localCheckStyle = checkStyleAdapter.fromJson(reader)
        3 -> localTrailingParagraphs = trailingParagraphsAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("trailingParagraphs", "trailingParagraphs", reader)
        4 -> localProgressBar = progressBarAdapter.fromJson(reader)
        // An explicit JSON null still counts as present, so bottomText becomes null rather than
        // taking its default.
        5 -> {
          localBottomText = checkStyleAdapter.fromJson(reader)
          // bottomText has a default value; clear its bit to mark it as present
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> localLeadingBadge = leadingBadgeAdapter.fromJson(reader)
        7 -> localShowRunoff = showCheckAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if bottomText was read, -1 and 0xffffffdf gives 0xffffffdf and the direct call
    // runs. If it was absent, the mask stays -1 and the reflective path lets the constructor fill
    // in bottomText's default.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CongressElectionResultDetail(
          leadingText = localLeadingText ?: throw JsonExceptions.missingProperty("leadingText", "leadingText",
              reader),
          showCheck = localShowCheck,
          checkStyle = localCheckStyle,
          trailingParagraphs = localTrailingParagraphs ?:
              throw JsonExceptions.missingProperty("trailingParagraphs", "trailingParagraphs", reader),
          progressBar = localProgressBar,
          bottomText = localBottomText,
          leadingBadge = localLeadingBadge,
          showRunoff = localShowRunoff
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?:
          CongressElectionResultDetail::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, String::class.java,
          List::class.java, ProgressBar::class.java,
          String::class.java, Badge::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      // Arguments follow the looked-up signature: the eight properties, then the mask, then null
      // for the marker. A missing required field throws missingProperty before the constructor is
      // invoked.
      return localConstructor.newInstance(
          localLeadingText ?: throw JsonExceptions.missingProperty("leadingText", "leadingText", reader),
          localShowCheck,
          localCheckStyle,
          localTrailingParagraphs ?:
              throw JsonExceptions.missingProperty("trailingParagraphs", "trailingParagraphs", reader),
          localProgressBar,
          localBottomText,
          localLeadingBadge,
          localShowRunoff,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all eight names in the order of options. Whether null values appear in the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: CongressElectionResultDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leadingText")
    leadingTextAdapter.toJson(writer, value_.leadingText)
    writer.name("showCheck")
    showCheckAdapter.toJson(writer, value_.showCheck)
    writer.name("checkStyle")
    checkStyleAdapter.toJson(writer, value_.checkStyle)
    writer.name("trailingParagraphs")
    trailingParagraphsAdapter.toJson(writer, value_.trailingParagraphs)
    writer.name("progressBar")
    progressBarAdapter.toJson(writer, value_.progressBar)
    writer.name("bottomText")
    checkStyleAdapter.toJson(writer, value_.bottomText)
    writer.name("leadingBadge")
    leadingBadgeAdapter.toJson(writer, value_.leadingBadge)
    writer.name("showRunoff")
    showCheckAdapter.toJson(writer, value_.showRunoff)
    writer.endObject()
  }

  /**
   * 50 is the exact length of the result: a 21-character prefix, a 28-character type name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CongressElectionResultDetail").append(')') }
}
