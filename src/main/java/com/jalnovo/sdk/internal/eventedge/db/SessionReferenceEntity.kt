/*
 * Room row in session_reference keyed by sessionId, plus extension functions that convert it to
 * and from SessionReference.
 */
package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.jalnovo.sdk.internal.sockets.SessionReference

@Entity(
    tableName = "session_reference"

)
data class SessionReferenceEntity(
    @PrimaryKey
    val sessionId: String,
    val fedContext: FedContext,
    val token: String,
    val unackedMessageCount: Int,
    val isFresh: Boolean
)

/**
 * The stored isFresh is ignored and recomputed. For example, a row with sessionId a read while the
 * current session is b gives isFresh false.
 */
internal fun SessionReferenceEntity.toSessionReference(currentSessionId: String) = SessionReference(
    fedContext, token, unackedMessageCount, isFresh = sessionId == currentSessionId
)

internal fun SessionReference.toSessionReferenceEntity(sessionId: String) =
    SessionReferenceEntity(sessionId, fedContext, token, unackedMessageCount, isFresh)
