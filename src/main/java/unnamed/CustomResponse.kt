package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The body of an entity layout's custom data source (EntityLayout.Section.DataSource.Custom):
 * its schema belongs to the source's own handler, so it is kept as the JSON value it was.
 */
data class CustomResponse(val value: Any?)

/**
 * Reads any JSON value into a [CustomResponse] and writes it back unchanged.
 */
class CustomResponseAdapter(moshi: Moshi) : JsonAdapter<CustomResponse>() {
    private val valueAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    override fun fromJson(reader: JsonReader): CustomResponse = CustomResponse(reader.readJsonValue())

    override fun toJson(writer: JsonWriter, value: CustomResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        valueAdapter.toJson(writer, value.value)
    }
}
