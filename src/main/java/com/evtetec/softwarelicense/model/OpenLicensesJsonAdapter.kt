/*
 * Reads and writes OpenLicenses as a JSON object with Moshi. fromJson keeps one local per field
 * and fills it as keys match options, then builds the object after the closing brace. groupId,
 * artifactId and version must be present and non-null, while the other four fields pass through as
 * read. The nested lists and the scm object go through delegate adapters taken from the Moshi
 * instance at construction. toJson writes all seven keys in declaration order.
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * Generated Moshi adapter for the [OpenLicenses] Kotlin class.
 */
@Suppress("unused")
class OpenLicensesJsonAdapter(moshi: Moshi) : JsonAdapter<OpenLicenses>() {
  /**
   * Positions here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "artifactId",
      "version", "name", "spdxLicenses", "unknownLicenses", "scm")

  /**
   * Shared by groupId, artifactId and version; fromJson rejects their nulls itself, not this
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  /**
   * Used only for the nullable name field, whose null value is kept.
   */
  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val spdxLicensesAdapter: JsonAdapter<List<SpdxLicense>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      SpdxLicense::class.java), emptySet(), "spdxLicenses")

  private val unknownLicensesAdapter: JsonAdapter<List<UnknownLicenses>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      UnknownLicenses::class.java), emptySet(), "unknownLicenses")

  private val sourceConfigMgmtAdapter: JsonAdapter<SourceConfigManagement?> =
      moshi.adapter(SourceConfigManagement::class.java, emptySet(), "sourceConfigMgmt")

  override fun toString(): String = "GeneratedJsonAdapter(OpenLicenses)"

  override fun fromJson(reader: JsonReader): OpenLicenses {
    reader.beginObject()
    var groupId: String? = null
    var artifactId: String? = null
    var version: String? = null
    var name: String? = null
    var spdxLicenses: List<SpdxLicense>? = null
    var unknownLicenses: List<UnknownLicenses>? = null
    var sourceConfigMgmt: SourceConfigManagement? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails at once with unexpectedNull, while an
        // absent key is caught later by missingProperty, so the two cases report different errors.
        0 -> groupId = stringAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("groupId", "groupId", reader)
        1 -> artifactId = stringAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("artifactId", "artifactId", reader)
        2 -> version = stringAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("version", "version", reader)
        // name, the two license lists and scm accept a JSON null and keep it.
        3 -> name = nameAdapter.fromJson(reader)
        4 -> spdxLicenses = spdxLicensesAdapter.fromJson(reader)
        5 -> unknownLicenses = unknownLicensesAdapter.fromJson(reader)
        6 -> sourceConfigMgmt = sourceConfigMgmtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped, so extra fields in the input never cause a parse failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No defaults are declared, so the constructor is called directly; if a key is repeated, the
    // last value read wins.
    return OpenLicenses(
        groupId = groupId ?: throw JsonExceptions.missingProperty("groupId", "groupId", reader),
        artifactId = artifactId
            ?: throw JsonExceptions.missingProperty("artifactId", "artifactId", reader),
        version = version ?: throw JsonExceptions.missingProperty("version", "version", reader),
        name = name,
        spdxLicenses = spdxLicenses,
        unknownLicenses = unknownLicenses,
        sourceConfigMgmt = sourceConfigMgmt
    )
  }

  override fun toJson(writer: JsonWriter, value_: OpenLicenses?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("groupId")
    stringAdapter.toJson(writer, value_.groupId)
    writer.name("artifactId")
    stringAdapter.toJson(writer, value_.artifactId)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("spdxLicenses")
    spdxLicensesAdapter.toJson(writer, value_.spdxLicenses)
    writer.name("unknownLicenses")
    unknownLicensesAdapter.toJson(writer, value_.unknownLicenses)
    // Written under scm to match the JsonName on sourceConfigMgmt, so the output reads back
    // through fromJson.
    writer.name("scm")
    sourceConfigMgmtAdapter.toJson(writer, value_.sourceConfigMgmt)
    writer.endObject()
  }
}
