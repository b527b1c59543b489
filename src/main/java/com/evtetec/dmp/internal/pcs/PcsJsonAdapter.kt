/*
 * Reads and writes Pcs as a JSON object whose nve and dmp-android keys map to optional sections.
 * Each section is handled by an adapter taken from Moshi at construction. A missing or null key
 * simply leaves that field null.
 */
package com.evtetec.dmp.internal.pcs

class PcsJsonAdapter internal constructor(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<Pcs>() {
  /**
   * Index 1 here is the dmp-android key, which maps to the dmp property.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("nve", "dmp-android")

  private val nullableNveConfigAdapter: com.squareup.moshi.JsonAdapter<NveConfig?> =
      moshi.adapter(NveConfig::class.java, unnamed.emptySet(), "nve")

  private val nullableDmpConfigAdapter: com.squareup.moshi.JsonAdapter<DmpConfig?> =
      moshi.adapter(DmpConfig::class.java, unnamed.emptySet(), "dmp")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): Pcs {
    var nve: NveConfig? = null
    var dmp: DmpConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nve = nullableNveConfigAdapter.fromJson(reader)
        1 -> dmp = nullableDmpConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Pcs(
        nve = nve,
        dmp = dmp
    )
  }

  /**
   * Both keys are written for every non-null Pcs, and each section is passed to its adapter even
   * when it is null.
   */
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Pcs?) {
    if (value_ == null) {
      unnamed.NullChecks.throwNullPointer(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("nve")
    nullableNveConfigAdapter.toJson(writer, value_.nve)
    writer.name("dmp-android")
    nullableDmpConfigAdapter.toJson(writer, value_.dmp)
    writer.endObject()
  }

  override fun toString(): String = buildString(25) {
    append("GeneratedJsonAdapter(Pcs)")
  }
}
