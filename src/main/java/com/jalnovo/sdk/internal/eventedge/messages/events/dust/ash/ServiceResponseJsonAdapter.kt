/*
 * Reads and writes ServiceResponse as a JSON object with six keys. statusCode and roundTripTime
 * are required integers handled by one int adapter. requestId, region, cloudFrontPop and
 * cloudFrontId are optional strings handled by one nullable String adapter. fromJson gathers the
 * values into locals and checks the required pair after endObject. toJson writes all six keys in
 * options order.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

public class ServiceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceResponse>() {

    public override fun fromJson(reader: JsonReader): ServiceResponse {
        reader.beginObject()
        var statusCode: Int? = null
        var requestId: String? = null
        var roundTripTime: Int? = null
        var region: String? = null
        var cloudFrontPop: String? = null
        var cloudFrontId: String? = null
        // An unknown key is skipped with its value, and a repeated key keeps its last value. For
        // example, statusCode 200 followed later by statusCode 404 yields 404.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // statusCode and roundTripTime reject a null result via unexpectedNull. The four
                // strings take null as is, so an absent region and a region set to null both give
                // null.
                0 -> statusCode = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("statusCode", "statusCode", reader)
                1 -> requestId = nullableStringAdapter.fromJson(reader)
                2 -> roundTripTime = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("roundTripTime", "roundTripTime", reader)
                3 -> region = nullableStringAdapter.fromJson(reader)
                4 -> cloudFrontPop = nullableStringAdapter.fromJson(reader)
                5 -> cloudFrontId = nullableStringAdapter.fromJson(reader)
                -1 -> reader.run { skipName(); skipValue() }
            }
        }
        reader.endObject()
        // If statusCode or roundTripTime never appeared, missingProperty is thrown here. The
        // nullable fields need no check.
        return ServiceResponse(
            statusCode = statusCode ?: throw JsonExceptions.missingProperty("statusCode", "statusCode", reader),
            requestId = requestId,
            roundTripTime = roundTripTime ?: throw JsonExceptions.missingProperty("roundTripTime", "roundTripTime", reader),
            region = region,
            cloudFrontPop = cloudFrontPop,
            cloudFrontId = cloudFrontId,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ServiceResponse?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("requestId")
        // Nullable fields are handed to the nullable adapter even when they are null, and each
        // field's name is written before its value.
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("roundTripTime")
        intAdapter.toJson(writer, value_.roundTripTime)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("cloudFrontPop")
        nullableStringAdapter.toJson(writer, value_.cloudFrontPop)
        writer.name("cloudFrontId")
        nullableStringAdapter.toJson(writer, value_.cloudFrontId)
        writer.endObject()
    }

    public override fun toString(): kotlin.String =
        buildString(37) { append("GeneratedJsonAdapter(").append("ServiceResponse").append(')') }

    /**
     * Indices 0 to 5 here are the branch numbers used in fromJson and must stay aligned with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statusCode",
        "requestId",
        "roundTripTime",
        "region",
        "cloudFrontPop",
        "cloudFrontId",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "statusCode",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "requestId",
    )
}
