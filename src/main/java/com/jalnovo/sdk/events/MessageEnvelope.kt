/*
 * Carries one message: its source, time, id, type, optional schema location, payload, content
 * type, content encoding and subject. Only type, data and subject are public. Inside the class,
 * the other six are read only by equality, hashing and toString, which each cover all nine
 * properties.
 */
package com.jalnovo.sdk.events

import org.joda.time.DateTime

class MessageEnvelope(
    private val source: String,
    private val time: DateTime,
    private val id: String,
    val type: String,
    private val schemaUrl: String?,
    val data: Any?,
    private val dataContentType: String?,
    private val dataContentEncoding: String?,
    val subject: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageEnvelope) return false

        if (source != other.source) return false
        // Joda DateTime equality compares the instant together with its chronology and time zone,
        // so the same moment given in two zones makes two envelopes unequal.
        if (time != other.time) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (schemaUrl != other.schemaUrl) return false
        // data is Any?, so this step relies on the payload's own equals, and an array payload
        // compares by identity.
        if (data != other.data) return false
        if (dataContentType != other.dataContentType) return false
        if (dataContentEncoding != other.dataContentEncoding) return false
        if (subject != other.subject) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (schemaUrl?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (dataContentType?.hashCode() ?: 0)
        result = 31 * result + (dataContentEncoding?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageEnvelope(source=$source, time=$time, id=$id, type=$type, schemaUrl=$schemaUrl, data=$data, dataContentType=$dataContentType, dataContentEncoding=$dataContentEncoding, subject=$subject)"
    }
}
