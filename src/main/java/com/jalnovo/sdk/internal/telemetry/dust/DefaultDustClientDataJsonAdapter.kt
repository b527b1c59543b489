/*
 * Converts DefaultDustClientData objects to and from JSON with Moshi, for a single type argument
 * CLIENT that gives the type of the data field. The constructor looks up one delegate adapter per
 * field type once, and fromJson and toJson reuse them on every call. Reading matches each key
 * against a fixed option list and keeps the last value seen for a repeated key. The object is
 * built only after the closing brace, once every required field has been found.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData.Application
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData.Device
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData.Sdk
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import java.lang.reflect.Type
import java.util.UUID

/**
 * Takes the Moshi instance that supplies the delegate adapters and the concrete type arguments of
 * DefaultDustClientData. The array must hold exactly one entry, which is used as the type of the
 * data field.
 */
class DefaultDustClientDataJsonAdapter<CLIENT>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<DefaultDustClientData<CLIENT>>() {
    /**
     * The key positions here are the indices selectName returns, so this order must match the
     * when-branches in fromJson: transactionId is 0, data is 3 and eventId is 9. Reordering one
     * list without the other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId", "event", "category", "data", "application", "device", "sdk", "correlationIds", "timestamp", "eventId")

    /**
     * This is the only adapter that comes from the caller's type argument, and its null result is
     * never rejected.
     */
    private val nullableCLIENTNullableAnyAdapter: JsonAdapter<CLIENT?>

    /**
     * Shared by transactionId and eventId.
     */
    private val uUIDAdapter: JsonAdapter<UUID>

    /**
     * Shared by event and category.
     */
    private val stringAdapter: JsonAdapter<String>

    private val applicationAdapter: JsonAdapter<Application>

    private val deviceAdapter: JsonAdapter<Device>

    private val sdkAdapter: JsonAdapter<Sdk>

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>>

    private val dateTimeAdapter: JsonAdapter<DateTime>

    init {
        if (types.size != 1) {
            // Construction fails here before any adapter is looked up; for example, with two type
            // arguments the message reports "received 2".
            throw NullPointerException("TypeVariable mismatch: Expecting 1 type for generic type variables [CLIENT], but received ${types.size}")
        }
        uUIDAdapter = moshi.adapter(UUID::class.java, emptySet(), "transactionId")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "event")
        nullableCLIENTNullableAnyAdapter = moshi.adapter(types[0], emptySet(), "data")
        applicationAdapter = moshi.adapter(Application::class.java, emptySet(), "application")
        deviceAdapter = moshi.adapter(Device::class.java, emptySet(), "device")
        sdkAdapter = moshi.adapter(Sdk::class.java, emptySet(), "sdk")
        // Builds the Map<String, String> type at runtime, because a class literal cannot carry
        // type arguments.
        mapOfStringStringAdapter = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "correlationIds")
        dateTimeAdapter = moshi.adapter(DateTime::class.java, emptySet(), "timestamp")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DefaultDustClientData)"
    }

    /**
     * Each local stays null until its key is read. Every field except data throws inside the loop
     * on an explicit JSON null, so a null after the loop means that key never appeared.
     */
    override fun fromJson(reader: JsonReader): DefaultDustClientData<CLIENT> {
        reader.beginObject()
        var transactionId: UUID? = null
        var event: String? = null
        var category: String? = null
        var data: CLIENT? = null
        var application: Application? = null
        var device: Device? = null
        var sdk: Sdk? = null
        var map: Map<String, String>? = null
        var dateTime: DateTime? = null
        var eventId: UUID? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value are skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    transactionId = uUIDAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw JsonExceptions.unexpectedNull("transactionId", "transactionId", reader)
                    }
                }

                1 -> {
                    event = stringAdapter.fromJson(reader)
                    if (event == null) {
                        throw JsonExceptions.unexpectedNull("event", "event", reader)
                    }
                }

                2 -> {
                    category = stringAdapter.fromJson(reader)
                    if (category == null) {
                        throw JsonExceptions.unexpectedNull("category", "category", reader)
                    }
                }

                3 -> {
                    // Only data accepts an absent key or an explicit null; both cases leave it
                    // null in the result.
                    data = nullableCLIENTNullableAnyAdapter.fromJson(reader)
                }

                4 -> {
                    application = applicationAdapter.fromJson(reader)
                    if (application == null) {
                        throw JsonExceptions.unexpectedNull("application", "application", reader)
                    }
                }

                5 -> {
                    device = deviceAdapter.fromJson(reader)
                    if (device == null) {
                        throw JsonExceptions.unexpectedNull("device", "device", reader)
                    }
                }

                6 -> {
                    sdk = sdkAdapter.fromJson(reader)
                    if (sdk == null) {
                        throw JsonExceptions.unexpectedNull("sdk", "sdk", reader)
                    }
                }

                7 -> {
                    map = mapOfStringStringAdapter.fromJson(reader)
                    if (map == null) {
                        throw JsonExceptions.unexpectedNull("correlationIds", "correlationIds", reader)
                    }
                }

                8 -> {
                    dateTime = dateTimeAdapter.fromJson(reader)
                    if (dateTime == null) {
                        throw JsonExceptions.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }

                9 -> {
                    eventId = uUIDAdapter.fromJson(reader)
                    if (eventId == null) {
                        throw JsonExceptions.unexpectedNull("eventId", "eventId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Required fields are checked in declaration order and only the first missing one is
        // reported; a body lacking both event and sdk fails naming event.
        if (transactionId == null) {
            throw JsonExceptions.missingProperty("transactionId", "transactionId", reader)
        } else if (event == null) {
            throw JsonExceptions.missingProperty("event", "event", reader)
        } else if (category == null) {
            throw JsonExceptions.missingProperty("category", "category", reader)
        } else if (application == null) {
            throw JsonExceptions.missingProperty("application", "application", reader)
        } else if (device == null) {
            throw JsonExceptions.missingProperty("device", "device", reader)
        } else if (sdk == null) {
            throw JsonExceptions.missingProperty("sdk", "sdk", reader)
        } else if (map == null) {
            throw JsonExceptions.missingProperty("correlationIds", "correlationIds", reader)
        } else if (dateTime == null) {
            throw JsonExceptions.missingProperty("timestamp", "timestamp", reader)
        } else if (eventId != null) {
            // Reached only when all nine required fields are set; data is passed as read and may
            // be null.
            return DefaultDustClientData(transactionId, event, category, data, application, device, sdk, map, dateTime, eventId)
        } else {
            throw JsonExceptions.missingProperty("eventId", "eventId", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DefaultDustClientData<CLIENT>?) {
        // A null value is refused rather than written; as the message says, the adapter must be
        // wrapped with nullSafe to handle null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all ten properties in the same order and under the same key names that fromJson
        // matches.
        writer.beginObject()
        writer.name("transactionId")
        this.uUIDAdapter.toJson(writer, value_.transactionId)
        writer.name("event")
        this.stringAdapter.toJson(writer, value_.event)
        writer.name("category")
        this.stringAdapter.toJson(writer, value_.category)
        writer.name("data")
        this.nullableCLIENTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("application")
        this.applicationAdapter.toJson(writer, value_.application)
        writer.name("device")
        this.deviceAdapter.toJson(writer, value_.device)
        writer.name("sdk")
        this.sdkAdapter.toJson(writer, value_.sdk)
        writer.name("correlationIds")
        this.mapOfStringStringAdapter.toJson(writer, value_.correlationIds)
        writer.name("timestamp")
        this.dateTimeAdapter.toJson(writer, value_.timestamp)
        writer.name("eventId")
        this.uUIDAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }
}
