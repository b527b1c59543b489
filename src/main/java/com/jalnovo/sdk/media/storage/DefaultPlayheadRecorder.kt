/*
 * Implements PlayheadRecorder over a session info extension, a local playhead store and a local
 * bookmark store, each supplied by the caller and held privately.
 */
package com.jalnovo.sdk.media.storage

import com.jalnovo.sdk.bookmarks.storage.LocalBookmarkStore
import com.jalnovo.sdk.internal.media.LocalPlayheadStore
import com.jalnovo.sdk.session.SessionInfoExtension

class DefaultPlayheadRecorder(
    private val sessionInfoExtension: SessionInfoExtension,
    private val localPlayheadStore: LocalPlayheadStore,
    private val localBookmarkStore: LocalBookmarkStore,
) : PlayheadRecorder
