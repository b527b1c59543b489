/*
 * Converts a GraphQlSDKExtension to and from a JSON object with the keys token, grant, session and
 * featureFlags. Each key is handed to its own Moshi adapter, which is built once in the
 * constructor and reused on every call. fromJson collects the values into local variables and
 * builds the object after the closing brace. Any key may be absent, so no field is required.
 * toJson writes the same four keys in a fixed order.
 */
package com.jalnovo.sdk.content

import com.jalnovo.sdk.orchestration.common.Session
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.ParameterizedTypes

class GraphQlSDKExtensionJsonAdapter(moshi: Moshi) : JsonAdapter<GraphQlSDKExtension>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0
     * to 3 depend on this order. Inserting or reordering a name without renumbering the branches
     * would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "token",
            "grant",
            "session",
            "featureFlags")
    private val nullableGraphQlTokenAdapter: JsonAdapter<GraphQlToken> =
            moshi.adapter(GraphQlToken::class.java, emptySet(), "token")
    private val nullableGraphQlGrantAdapter: JsonAdapter<GraphQlGrant> =
            moshi.adapter(GraphQlGrant::class.java, emptySet(), "grant")
    private val nullableSessionAdapter: JsonAdapter<Session> =
            moshi.adapter(Session::class.java, emptySet(), "session")
    /**
     * featureFlags is read as a map type with String keys and Any values, so whatever values the
     * JSON holds pass through without a fixed type.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
                    emptySet(), "featureFlags")

    override fun fromJson(reader: JsonReader): GraphQlSDKExtension {
        var token: GraphQlToken? = null
        var grant: GraphQlGrant? = null
        var session: Session? = null
        var featureFlags: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in the options gives -1, and its name and value are both skipped.
            // A repeated key overwrites the earlier value, so the last one wins. A key that never
            // appears leaves its variable null.
            when (reader.selectName(options)) {
                0 -> {
                    token = nullableGraphQlTokenAdapter.fromJson(reader)
                }
                1 -> grant = nullableGraphQlGrantAdapter.fromJson(reader)
                2 -> session = nullableSessionAdapter.fromJson(reader)
                3 -> featureFlags = nullableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GraphQlSDKExtension(
                token = token,
                grant = grant,
                session = session,
                featureFlags = featureFlags
        )
    }

    /**
     * Unlike fromJson, this rejects a null extension outright; callers that may pass null need the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: GraphQlSDKExtension?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written every time, in the same order as the options, whatever the
        // field values are.
        writer.beginObject()
        writer.name("token")
        nullableGraphQlTokenAdapter.toJson(writer, value.token)
        writer.name("grant")
        nullableGraphQlGrantAdapter.toJson(writer, value.grant)
        writer.name("session")
        nullableSessionAdapter.toJson(writer, value.session)
        writer.name("featureFlags")
        nullableMapOfStringAnyAdapter.toJson(writer, value.featureFlags)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GraphQlSDKExtension)"
    }
}
