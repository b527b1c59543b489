/*
 * One envelopes-table row per envelopeCategory key, holding its messages as a single string.
 */
package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "envelopes"
)
data class EnvelopeEntity(
    @PrimaryKey
    val envelopeCategory: String,
    val listOfMessages: String
)
