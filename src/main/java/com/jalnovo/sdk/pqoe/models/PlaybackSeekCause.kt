package com.jalnovo.sdk.pqoe.models

/** The cause of a seek, as the playback-quality events import it: the SDK's media type. */
typealias PlaybackSeekCause = com.jalnovo.sdk.media.PlaybackSeekCause
