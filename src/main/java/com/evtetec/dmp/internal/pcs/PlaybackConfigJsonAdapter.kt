/*
 * Converts PlaybackConfig to and from a JSON object through Moshi, handing each property to a
 * per-type adapter built once from the Moshi instance passed in. Reading matches each name against
 * a fixed option table, keeps each value in a local, and records in a bit mask which defaulted
 * parameters were present. If every defaulted parameter was present, it calls the constructor
 * directly. Otherwise it calls, through reflection, the constructor variant that takes a trailing
 * mask and marker, and caches that constructor in a volatile field. Writing emits all fifteen
 * properties in the option table's order.
 */
package com.evtetec.dmp.internal.pcs

import com.jalnovo.sdk.configuration.media.Protocol
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes

internal class PlaybackConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaybackConfig>() {
  /**
   * selectName returns a name's position in this list, so this order fixes the branch numbers in
   * fromJson and the bit each branch clears; adding or moving a name means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "scenario",
      "maxVideoHeight",
      "maxVideoWidth",
      "maxVideoFrameRate",
      "forceAtmosSupport",
      "allowAtmos",
      "allowSpatialAudioOnL3",
      "widevine",
      "adPartner",
      "resolutionDefaults",
      "playlistUrlHttpProtocolDefault",
      "timelineProgressEventIntervalMs",
      "forceSeekToClosestSync",
      "forceSlide",
      "minSegmentTargetDuration")

  /**
   * The last argument only names the property for Moshi's error reporting. One adapter instance
   * serves every property of its type; for example, nullableIntAdapter reads all four Int?
   * properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scenario")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxVideoHeight")

  /**
   * Shared by the four non-null Boolean properties; each caller turns a JSON null from it into
   * unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "forceAtmosSupport")

  private val widevineConfigAdapter: JsonAdapter<WidevineConfig> =
      moshi.adapter(WidevineConfig::class.java, emptySet(), "widevine")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "adPartner")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "resolutionDefaults")

  private val nullableProtocolAdapter: JsonAdapter<Protocol?> =
      moshi.adapter(Protocol::class.java, emptySet(), "playlistUrlHttpProtocolDefault")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timelineProgressEventIntervalMs")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forceSeekToClosestSync")

  @Volatile
  private var constructorRef: Constructor<PlaybackConfig>? = null

  override fun fromJson(reader: JsonReader): PlaybackConfig {
    reader.beginObject()
    // Each bit cleared here marks a defaulted parameter that was read from the JSON.
    var mask0 = -1
    // Bit n of mask0 pairs with option index n; bits 0 to 2 (scenario, maxVideoHeight,
    // maxVideoWidth) are never cleared.
    var scenario: String? = null
    var maxVideoHeight: Int? = null
    var maxVideoWidth: Int? = null
    var maxVideoFrameRate: Int? = null
    // These false values are placeholders. The reflective call passes them to primitive boolean
    // parameters, where a null could not be unboxed, and while the bit is still set the
    // constructor uses its own default instead.
    var forceAtmosSupport: Boolean? = false
    var allowAtmos: Boolean? = false
    var allowSpatialAudioOnL3: Boolean? = false
    var widevine: WidevineConfig? = null
    var adPartner: String? = null
    var resolutionDefaults: List<String>? = null
    var playlistUrlHttpProtocolDefault: Protocol? = null
    var timelineProgressEventIntervalMs: Long? = null
    var forceSeekToClosestSync: Boolean? = null
    var forceSlide: Boolean? = false
    var minSegmentTargetDuration: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for scenario is rejected here; an absent scenario is rejected only after the
        // loop, by missingProperty.
        0 -> {
          scenario = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("scenario", "scenario", reader)
        }
        // Height and width have no mask bit, so a missing name and a JSON null both leave them
        // null.
        1 -> {
          maxVideoHeight = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          maxVideoWidth = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          maxVideoFrameRate = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value was null, so an explicit null replaces the
          // default rather than being treated as absent.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          forceAtmosSupport = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("forceAtmosSupport", "forceAtmosSupport", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          allowAtmos = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("allowAtmos", "allowAtmos", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          allowSpatialAudioOnL3 = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("allowSpatialAudioOnL3", "allowSpatialAudioOnL3", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // When present, widevine must be a non-null object; when absent, it stays null and bit 7
          // stays set.
          widevine = widevineConfigAdapter.fromJson(reader) ?:
              throw unexpectedNull("widevine", "widevine", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          adPartner = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          resolutionDefaults = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          playlistUrlHttpProtocolDefault = nullableProtocolAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          timelineProgressEventIntervalMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          forceSeekToClosestSync = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          forceSlide = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("forceSlide", "forceSlide", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          minSegmentTargetDuration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
      }
    }
    reader.endObject()
    // All parameters with defaults are set, so the constructor is invoked directly.
    if (mask0 == 0xffff8007.toInt()) {
      // Each !! below holds on this path, because its bit was cleared only after its value passed
      // the unexpectedNull check.
      @Suppress("UNCHECKED_CAST")
      return PlaybackConfig(
          scenario = scenario ?: throw missingProperty("scenario", "scenario", reader),
          maxVideoHeight = maxVideoHeight,
          maxVideoWidth = maxVideoWidth,
          maxVideoFrameRate = maxVideoFrameRate,
          forceAtmosSupport = forceAtmosSupport!!,
          allowAtmos = allowAtmos!!,
          allowSpatialAudioOnL3 = allowSpatialAudioOnL3!!,
          widevine = widevine!!,
          adPartner = adPartner,
          resolutionDefaults = resolutionDefaults,
          playlistUrlHttpProtocolDefault = playlistUrlHttpProtocolDefault,
          timelineProgressEventIntervalMs = timelineProgressEventIntervalMs,
          forceSeekToClosestSync = forceSeekToClosestSync,
          forceSlide = forceSlide!!,
          minSegmentTargetDuration = minSegmentTargetDuration
      )
    } else {
      // The parameter types mirror PlaybackConfig's fifteen properties in order, followed by an
      // Int mask and the marker class. Boolean.TYPE entries stand for the non-null booleans. Any
      // change to PlaybackConfig's constructor must be repeated here, or getDeclaredConstructor
      // throws NoSuchMethodException.
      val localConstructor: Constructor<PlaybackConfig> = this.constructorRef ?:
          @Suppress("UNCHECKED_CAST")
          PlaybackConfig::class.java.getDeclaredConstructor(String::class.java,
              java.lang.Integer::class.java, java.lang.Integer::class.java,
              java.lang.Integer::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
              java.lang.Boolean.TYPE, WidevineConfig::class.java, String::class.java,
              List::class.java, Protocol::class.java, java.lang.Long::class.java,
              java.lang.Boolean::class.java, java.lang.Boolean.TYPE, java.lang.Integer::class.java,
              Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // mask0 fills the mask slot, so each property whose bit is still set takes the class default
      // and the passed placeholder or null is not used; the final null fills the marker slot.
      return localConstructor.newInstance(
          scenario ?: throw missingProperty("scenario", "scenario", reader),
          maxVideoHeight,
          maxVideoWidth,
          maxVideoFrameRate,
          forceAtmosSupport,
          allowAtmos,
          allowSpatialAudioOnL3,
          widevine,
          adPartner,
          resolutionDefaults,
          playlistUrlHttpProtocolDefault,
          timelineProgressEventIntervalMs,
          forceSeekToClosestSync,
          forceSlide,
          minSegmentTargetDuration,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PlaybackConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nulls included, in option-table order; whether a null's name
    // appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("scenario")
    stringAdapter.toJson(writer, value.scenario)
    writer.name("maxVideoHeight")
    nullableIntAdapter.toJson(writer, value.maxVideoHeight)
    writer.name("maxVideoWidth")
    nullableIntAdapter.toJson(writer, value.maxVideoWidth)
    writer.name("maxVideoFrameRate")
    nullableIntAdapter.toJson(writer, value.maxVideoFrameRate)
    writer.name("forceAtmosSupport")
    booleanAdapter.toJson(writer, value.forceAtmosSupport)
    writer.name("allowAtmos")
    booleanAdapter.toJson(writer, value.allowAtmos)
    writer.name("allowSpatialAudioOnL3")
    booleanAdapter.toJson(writer, value.allowSpatialAudioOnL3)
    writer.name("widevine")
    widevineConfigAdapter.toJson(writer, value.widevine)
    writer.name("adPartner")
    nullableStringAdapter.toJson(writer, value.adPartner)
    writer.name("resolutionDefaults")
    nullableListOfStringAdapter.toJson(writer, value.resolutionDefaults)
    writer.name("playlistUrlHttpProtocolDefault")
    nullableProtocolAdapter.toJson(writer, value.playlistUrlHttpProtocolDefault)
    writer.name("timelineProgressEventIntervalMs")
    nullableLongAdapter.toJson(writer, value.timelineProgressEventIntervalMs)
    writer.name("forceSeekToClosestSync")
    nullableBooleanAdapter.toJson(writer, value.forceSeekToClosestSync)
    writer.name("forceSlide")
    booleanAdapter.toJson(writer, value.forceSlide)
    writer.name("minSegmentTargetDuration")
    nullableIntAdapter.toJson(writer, value.minSegmentTargetDuration)
    writer.endObject()
  }

  override fun toString(): String {
    // 36 is the exact length: 21 for the prefix, 14 for PlaybackConfig and 1 for the closing
    // parenthesis.
    return buildString(36) {
      append("GeneratedJsonAdapter(").append("PlaybackConfig").append(')')
    }
  }
}
