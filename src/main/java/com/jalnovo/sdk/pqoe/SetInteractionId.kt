/*
 * Replaces the interaction id in the session context and keeps every other session and context
 * field.
 */
package com.jalnovo.sdk.pqoe

public suspend fun PqoeSessionManager.setInteractionId(interactionId: String) {
    sessionState = sessionState.copy(
        context = sessionState.context.copy(
            interactionId = interactionId
        )
    )
}
