package unnamed

/*
 * The player's session telemetry events: made from the media item, its authorization payload and
 * the playback session by SessionMappers, sent to the courier by BaseMediaReporter, and read by the
 * flow handlers of PlayerAnalyticsBindingsKt (their names are the getters those handlers call).
 * Each has the defaulted constructor in the form its Java callers use: a set bit i of mask takes the
 * i-th parameter's default instead of the value passed.
 */

/** The playback session starting (the playback session flow). */
data class SessionInfo2(
    val flowId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = emptyList(),
    val streamType: String,
    val duration: Int,
    val authenticationType: String,
    val authenticatedProvider: String?,
    val authenticatedIdentity: String?,
    val token: String?,
    val tokenType: String?,
    val resource: String?,
) : EntityEvent {
    constructor(
        flowId: String, id: String, title: String, authenticationTypes: List<String>, sourceType: String,
        sourceUrl: String, references: List<String>?, streamType: String, duration: Int, authenticationType: String,
        authenticatedProvider: String?, authenticatedIdentity: String?, token: String?, tokenType: String?,
        resource: String?, mask: Int, marker: Any?,
    ) : this(
        flowId, id, title, authenticationTypes, sourceType, sourceUrl,
        if (mask and (1 shl 6) != 0) emptyList() else references!!, streamType, duration, authenticationType,
        authenticatedProvider, authenticatedIdentity, token, tokenType, resource,
    )
}

/** The player being set up for the session (the media player flow), with the last playback event. */
data class DetailedSessionInfo(
    val flowId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = emptyList(),
    val streamType: String,
    val duration: Int,
    val authenticationType: String,
    val isChromecast: Boolean,
    val authenticatedProvider: String?,
    val authenticatedIdentity: String?,
    val token: String?,
    val tokenType: String?,
    val resource: String?,
    val playbackUrl: String?,
    val contentType: String?,
    val keySystem: String?,
) : EntityEvent {
    constructor(
        flowId: String, id: String, title: String, authenticationTypes: List<String>, sourceType: String,
        sourceUrl: String, references: List<String>?, streamType: String, duration: Int, authenticationType: String,
        isChromecast: Boolean, authenticatedProvider: String?, authenticatedIdentity: String?, token: String?,
        tokenType: String?, resource: String?, playbackUrl: String?, contentType: String?, keySystem: String?,
        mask: Int, marker: Any?,
    ) : this(
        flowId, id, title, authenticationTypes, sourceType, sourceUrl,
        if (mask and (1 shl 6) != 0) emptyList() else references!!, streamType, duration, authenticationType,
        isChromecast, authenticatedProvider, authenticatedIdentity, token, tokenType, resource, playbackUrl,
        contentType, keySystem,
    )
}

/** The media item being authorized (the playback access flow). */
data class BasicSessionInfo(
    val flowId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = emptyList(),
    val streamType: String,
    val duration: Int,
) : EntityEvent {
    constructor(
        flowId: String, id: String, title: String, authenticationTypes: List<String>, sourceType: String,
        sourceUrl: String, references: List<String>?, streamType: String, duration: Int, mask: Int, marker: Any?,
    ) : this(
        flowId, id, title, authenticationTypes, sourceType, sourceUrl,
        if (mask and (1 shl 6) != 0) emptyList() else references!!, streamType, duration,
    )
}

/** The media item chosen for the session (its attributes added to the media item flow). */
data class FullSessionInfo(
    val flowId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = emptyList(),
    val streamType: String,
    val duration: Int,
) : EntityEvent {
    constructor(
        flowId: String, id: String, title: String, authenticationTypes: List<String>, sourceType: String,
        sourceUrl: String, references: List<String>?, streamType: String, duration: Int, mask: Int, marker: Any?,
    ) : this(
        flowId, id, title, authenticationTypes, sourceType, sourceUrl,
        if (mask and (1 shl 6) != 0) emptyList() else references!!, streamType, duration,
    )
}

/** The playback session's source (the session flow): its URL, content type and key system. */
data class ProfileInfo(
    val flowId: String,
    val playbackUrl: String,
    val contentType: String,
    val keySystem: String?,
) : EntityEvent

/** The session failing with a media error (the error flow). */
data class ErrorInfo2(
    val signpostId: String,
    val error: String,
    val message: String?,
    val cause: Throwable?,
) : EventSink5

/** A message the player's creation reports for its session (BaseMediaReporter.sendMessage). */
data class MessageEvent(
    val message: String,
    val sessionId: String,
) : EntityEvent
