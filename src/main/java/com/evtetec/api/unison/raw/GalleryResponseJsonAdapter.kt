/*
 * Converts GalleryResponse to and from JSON through adapters Moshi supplies for each field.
 * fromJson skips unknown keys and notes in a bitmask whether authorization was read. After the
 * object ends it checks the two required fields and builds the result. It calls the constructor
 * directly, or, when authorization was absent, goes through the default-arguments constructor,
 * found by reflection and cached. toJson writes all three keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

class GalleryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryResponse>() {
	/**
	 * selectName returns the position of a matched name in this list, so this order fixes which
	 * branch below handles each key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("gallery", "associated",
			"authorization")

	private val galleryAdapter: JsonAdapter<GalleryContent>

	private val associatedAdapter: JsonAdapter<Associated>

	private val authorizationAdapter: JsonAdapter<ContentAuthorization?>

	@Volatile
  private var constructor: Constructor<GalleryResponse>? = null

	init {
		val emptySet: Set<Annotation> = emptySet()
		galleryAdapter = moshi.adapter(GalleryContent::class.java, emptySet, "gallery")
		associatedAdapter = moshi.adapter(Associated::class.java, emptySet, "associated")
		authorizationAdapter = moshi.adapter(ContentAuthorization::class.java, emptySet, "authorization")
	}

	override fun fromJson(reader: JsonReader): GalleryResponse {
		reader.beginObject()
		var gallery: GalleryContent? = null
		var associated: Associated? = null
		var authorization: ContentAuthorization? = null
		// Bit i set means constructor parameter i takes its default; only bit 2, authorization, is
		// ever cleared, since gallery and associated have no defaults.
		var mask = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					gallery = galleryAdapter.fromJson(reader)
					if (gallery == null) {
						// An explicit JSON null for a required field fails here at once, while an
						// absent key is only caught after the object ends.
						val exception = JsonExceptions.unexpectedNull("gallery", "gallery", reader)
						throw exception
					}
				}
				1 -> {
					associated = associatedAdapter.fromJson(reader)
					if (associated == null) {
						val exception = JsonExceptions.unexpectedNull("associated", "associated", reader)
						throw exception
					}
				}
				2 -> {
					authorization = authorizationAdapter.fromJson(reader)
					// Cleared even when the value is JSON null, so authorization: null takes the
					// direct path with null, the same value the default gives.
					mask = mask and 0xfffffffb.toInt()
				}
			}
		}
		reader.endObject()
		val localConstructor: Constructor<GalleryResponse>
		when (mask) {
			// Example: authorization present gives -1 and ~4 = 0xfffffffb, so the plain
			// constructor is used.
			0xfffffffb.toInt() -> {
				if (gallery == null) {
					throw JsonExceptions.missingProperty("gallery", "gallery", reader)
				}
				if (associated == null) {
					throw JsonExceptions.missingProperty("associated", "associated", reader)
				}
				return GalleryResponse(gallery, associated, authorization)
			}
			else -> {
				// A missing optional field goes through the default-arguments constructor with the mask
				var cachedConstructor = this.constructor
				if (cachedConstructor == null) {
					val cs = arrayOf(GalleryContent::class.java, Associated::class.java,
							ContentAuthorization::class.java, Int::class.javaPrimitiveType,
							JsonExceptions.DefaultConstructorMarker2)
					cachedConstructor = GalleryResponse::class.java.getDeclaredConstructor(*cs)
					this.constructor = cachedConstructor
				}
				localConstructor = cachedConstructor
			}
		}
		if (gallery == null) {
			val exception = JsonExceptions.missingProperty("gallery", "gallery", reader)
			throw exception
		}
		if (associated == null) {
			val exception = JsonExceptions.missingProperty("associated", "associated", reader)
			throw exception
		}
		return localConstructor.newInstance(gallery, associated, authorization, mask, null)
    }

  override fun toJson(writer: JsonWriter, value_: GalleryResponse?) {
    if(value_ != null) {
      writer.beginObject()
      writer.name("gallery")
      galleryAdapter.toJson(writer, value_.gallery)
      writer.name("associated")
      associatedAdapter.toJson(writer, value_.associated)
      writer.name("authorization")
      authorizationAdapter.toJson(writer, value_.authorization)
      writer.endObject()
    } else {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
  }

  override fun toString(): String {
    // The string is 37 characters long, so substring returns it whole.
    return "GeneratedJsonAdapter(GalleryResponse)".substring(0, 37)
  }
}
