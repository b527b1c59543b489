/*
 * Sends each connection step to either the encrypted or the unencrypted handler, based on the
 * secureConnection flag the caller passes. Authentication messages and connection requests come
 * from the chosen handler. Decryption always uses the encrypted handler, and encryption happens
 * only for secure connections. processIncomingMessage parses an incoming JSON event by field name
 * into local defaults, chooses a target class from the event type, converts the data field to it,
 * and returns a MessageEnvelope.
 */
package com.jalnovo.sdk.internal.sockets.handler

import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.networking.Request
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.sockets.AgeVerificationChangedEventBuilder
import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.jalnovo.sdk.sockets.ErrorData
import com.jalnovo.sdk.sockets.PairingServerChallenge
import com.jalnovo.sdk.sockets.ReconnectData
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Type
import java.util.Objects
import java.util.UUID

import kotlin.Pair

import okio.Buffer
import okio.ByteString

import org.joda.time.DateTime

import org.joda.time.format.ISODateTimeFormat

/**
 * Both handlers are held for the object's lifetime. The URN mapping table is checked before the
 * built-in event types.
 */
internal class DefaultSocketConnectionHelper(
    private val secureHandler: EncryptedSocketConnectionEventHandler,
    private val defaultHandler: UnencryptedSocketConnectionEventHandler,
    private val internalUrnTypeMappings: InternalUrnTypeMappings
) {

    /**
     * Used only to turn data of unrecognised event types back into JSON text.
     */
    private val moshi = Moshi.Builder().build()

    suspend fun composeAuthenticationMessage(
        transaction: ServiceTransaction,
        message: MessageEnvelope?,
        secureConnection: Boolean,
    ): Pair<String, String> {
        // The challenge is kept only when the envelope's data is a PairingServerChallenge. A null
        // message or any other data type gives null.
        val challenge = if (message?.data is PairingServerChallenge) message.data as PairingServerChallenge? else null
        return if (secureConnection) {
            secureHandler.composeAuthenticationMessage(transaction, challenge)
        } else {
            // The unencrypted handler always gets a null challenge, even when the message carried
            // one.
            defaultHandler.composeAuthenticationMessage(transaction, null)
        }
    }

    suspend fun composeConnection(
        transaction: ServiceTransaction,
        serverRegion: String?,
        activeKey: String,
        secureConnection: Boolean
    ): Request {
        return if (secureConnection) {
            secureHandler.composeConnection(transaction, serverRegion, activeKey)
        } else {
            defaultHandler.composeConnection(transaction, serverRegion, activeKey)
        }
    }

    /**
     * Always goes through the encrypted handler, whatever mode the connection uses. The result is
     * nullable, so callers must handle a null string.
     */
    fun onMessage(message: ByteString): String? {
        return secureHandler.decryptMessage(message)
    }

    fun prepareSocketMessage(
        message: String,
        secureConnection: Boolean
    ): ByteString? {
        return if (secureConnection) {
            secureHandler.encryptMessage(message)
        } else {
            // Plain connections get no encoded bytes, so the caller must treat null as "not
            // prepared here".
            null
        }
    }

    fun processIncomingMessage(
        transaction: ServiceTransaction,
        json: String
    ): MessageEnvelope {
        // These defaults survive whenever a field is absent. For example, JSON with no "id" or
        // "time" gets a fresh random UUID and the current time on every call, and a missing "type"
        // leaves the empty string.
        var subject: String? = null
        var data: Any? = null
        var type: String = ""
        var datacontenttype: String? = null
        var id: UUID = UUID.randomUUID()
        var time: DateTime = DateTime.now()
        var datacontentencoding: String? = null
        var source: String = ""
        var schemaurl: String = ""

        JsonReader.of(Buffer().writeUtf8(json)).use { reader ->
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                // An explicit JSON null is consumed and ignored, so "time": null keeps the default
                // of now instead of failing.
                if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()

                } else {
                    // A malformed "id" or "time" string makes UUID.fromString or DateTime.parse
                    // throw, and that aborts the whole parse. The "data" field is read as a
                    // generic JSON value, then converted after the loop once "type" is known,
                    // because it may appear after "data".
                    when (name) {
                        // The spec version is read but not kept.
                        "specversion" -> reader.nextString()
                        "subject" -> subject = reader.nextString()
                        "datacontenttype" -> datacontenttype = reader.nextString()
                        "datacontentencoding" -> datacontentencoding = reader.nextString()
                        "source" -> source = reader.nextString()
                        "schemaurl" -> schemaurl = reader.nextString()
                        "id" -> id = UUID.fromString(reader.nextString())
                        "data" -> data = reader.readJsonValue()
                        "time" -> time = DateTime.parse(reader.nextString(), ISODateTimeFormat.dateTimeParser())
                        "type" -> type = reader.nextString()
                        else -> {
                            // The value must be skipped before logging, so the reader sits on the
                            // next name when the loop continues.
                            reader.skipValue()
                            LogDispatcher.Companion.log(transaction, this, "onMessage", "unexpected field $name")
                        }
                    }
                }
            }
            reader.endObject()
        }

        // A match here wins over every hard-coded URN below. The stored value is cast to a
        // reflection Type.
        val classType = internalUrnTypeMappings.internalTypesForDeserialization[type]
        if (classType != null) {
            data = if (data != null) EdgeMoshi.fromJsonValue(data, classType as Type) else null
        } else if (type == "urn:dss:event:edge:sdk:pairingServerChallenge") {
            data = if (data != null) EdgeMoshi.fromJsonValue(data, PairingServerChallenge::class.java) else null
        } else if (type == "urn:dss:event:edge:sdk:reconnect") {
            data = if (data != null) EdgeMoshi.fromJsonValue(data, ReconnectData::class.java) else null
        } else if (type == "urn:dss:transport:edge:event:unauthenticated") {
            data = if (data != null) EdgeMoshi.fromJsonValue(data, ErrorData::class.java) else null
        } else if (type == "urn:dss:event:age-verification:redeem:completed" ||
            type == "urn:dss:event:age-verification:redeem:errored" ||
            type == "urn:dss:event:age-verification:request:completed" ||
            type == "urn:dss:event:age-verification:request:errored"
        ) {
            // All four age-verification URNs share one builder. The builder receives the
            // transaction and the concrete type, so the result can tell redeem from request and
            // completed from errored.
            data = if (data != null) EdgeMoshi.fromJsonValue<AgeVerificationChangedEventBuilder>(data, AgeVerificationChangedEventBuilder::class.java).build(transaction, type) else null
        } else {
            // Unknown types keep their payload only as JSON text, so data becomes a String rather
            // than a map or list.
            data = if (data != null) moshi.adapter(Any::class.java).toJson(data) else null
        }

        // The UUID is passed as its string form.
        return MessageEnvelope(data, Objects.requireNonNull(id.toString()), type, schemaurl, source, time, datacontenttype, datacontentencoding, subject)
    }
}
