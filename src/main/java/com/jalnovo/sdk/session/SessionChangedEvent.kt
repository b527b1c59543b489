package com.jalnovo.sdk.session

import com.jalnovo.sdk.orchestration.common.Session

/**
 * Event that gets emitted when a session changes.
 *
 * @param oldSessionInfo The old Session.
 * @param newSessionInfo The new Session.
 */
data class SessionChangedEvent constructor(
    val oldSessionInfo: Session?,
    val newSessionInfo: Session?
)
