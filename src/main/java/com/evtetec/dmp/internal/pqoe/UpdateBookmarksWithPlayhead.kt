/*
 * Collects playhead updates and writes each one into the local bookmark through the session
 * manager.
 */
package com.evtetec.dmp.internal.pqoe

import com.jalnovo.sdk.pqoe.models.PlayheadData

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<PlayheadData>.updateBookmarksWithPlayhead(
    manager: PqoeSessionManager,
) = collect { manager.updateLocalBookmarks(it) }
