package com.evtetec.dmp.internal.conviva

import com.evtetec.dmp.PlaybackSession

/** The Conviva values an update of the telemetry parameters sets: its custom values. */
internal fun PlaybackSession.ConvivaUpdateParameters.toMap(): Map<String, Any> = custom
