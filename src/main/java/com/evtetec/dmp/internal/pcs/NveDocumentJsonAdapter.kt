/*
 * Converts NveDocument to and from a JSON object with the keys playlist, ads and buffer, handing
 * each value to an adapter taken from the Moshi instance at construction. Reading keeps the three
 * values in locals and builds the document only after endObject. Because of that, ads and buffer
 * must both be present and non-null, while playlist may be absent or null.
 */
package com.evtetec.dmp.internal.pcs

class NveDocumentJsonAdapter internal constructor(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<NveDocument>() {
  /**
   * The positions in this list are the indexes selectName returns below, so reordering these names
   * changes which branch handles each key.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("playlist", "ads", "buffer")

  private val nullablePlaylistAdapter: com.squareup.moshi.JsonAdapter<Playlist?> =
      moshi.adapter(Playlist::class.java, unnamed.emptySet(), "playlist")

  private val adsAdapter: com.squareup.moshi.JsonAdapter<Ads> = moshi.adapter(Ads::class.java,
      unnamed.emptySet(), "ads")

  private val bufferAdapter: com.squareup.moshi.JsonAdapter<Buffer> =
      moshi.adapter(Buffer::class.java, unnamed.emptySet(), "buffer")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): NveDocument {
    var playlist: Playlist? = null
    var ads: Ads? = null
    var buffer: Buffer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> playlist = nullablePlaylistAdapter.fromJson(reader)
        // An explicit null for ads fails here, while a missing ads key fails later when the
        // document is built.
        1 -> ads = adsAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("ads",
            "ads", reader)
        2 -> buffer = bufferAdapter.fromJson(reader) ?: throw
            unnamed.JsonExceptions.unexpectedNull("buffer", "buffer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NveDocument(
        playlist = playlist,
        ads = ads ?: throw unnamed.JsonExceptions.missingProperty("ads", "ads", reader),
        buffer = buffer ?: throw unnamed.JsonExceptions.missingProperty("buffer", "buffer",
            reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: NveDocument?) {
    if (value_ == null) {
      unnamed.NullChecks.throwNullPointer(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("playlist")
    nullablePlaylistAdapter.toJson(writer, value_.playlist)
    writer.name("ads")
    adsAdapter.toJson(writer, value_.ads)
    writer.name("buffer")
    bufferAdapter.toJson(writer, value_.buffer)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(NveDocument)")
  }
}
